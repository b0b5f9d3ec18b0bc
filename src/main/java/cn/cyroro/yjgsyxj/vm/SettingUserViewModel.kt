/*
 * Supplies the fixed rows of the personal-center list, each built from an id, a label and an icon
 * resource.
 */
package cn.cyroro.yjgsyxj.vm

import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.data.SettingUserData
import me.hgj.mvvmhelper.base.BaseViewModel

/**
 * A new list is built on each call, and the view model holds no state of its own.
 */
class SettingUserViewModel : BaseViewModel() {

    /**
     * 个人中心列表; SettingUserActivity dispatches on itemId.
     */
    fun getSettingItems(): List<SettingUserData> = listOf(
        SettingUserData(1, "在线客服", R.mipmap.img_item_user1),
        SettingUserData(2, "其他设置", R.mipmap.img_item_user2),
        SettingUserData(3, "意见反馈", R.mipmap.img_item_user3),
        SettingUserData(4, "用户协议", R.mipmap.img_item_user4),
        SettingUserData(5, "隐私政策", R.mipmap.img_item_user5),
        SettingUserData(6, "广告设置", R.mipmap.img_item_user6),
    )
}
