package cn.cyroro.yjgsyxj.ui.dialog

import cn.cyroro.yjgsyxj.app.data.ModelListDataItem
import o5.a

/**
 * 模版类型待选菜单实体
 */
class TabItem(val item: ModelListDataItem) : a {
    /**
     * Only b() carries data, the model type name; a() and c() both return 0.
     */
    override fun a(): Int = 0

    override fun b(): String = item.modelTypeName

    override fun c(): Int = 0

}
