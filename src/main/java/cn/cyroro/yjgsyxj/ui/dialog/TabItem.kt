package cn.cyroro.yjgsyxj.ui.dialog

import cn.cyroro.yjgsyxj.app.data.ModelListDataItem
import com.flyco.tablayout.listener.CustomTabEntity

/**
 * 模版类型待选菜单实体
 */
class TabItem(val item: ModelListDataItem) : CustomTabEntity {
    /**
     * Only getTabTitle() carries data, the model type name; both icon getters return 0.
     */
    override fun getTabSelectedIcon(): Int = 0

    override fun getTabTitle(): String = item.modelTypeName

    override fun getTabUnselectedIcon(): Int = 0

}
