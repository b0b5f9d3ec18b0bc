/*
 * Binds each settings row: its icon resource, a label made of the item's name followed by its
 * text, and a trailing arrow.
 */
package cn.cyroro.yjgsyxj.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.data.SettingUserData

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SettingUserAdapter :
    BaseQuickAdapter<SettingUserData, BaseViewHolder>(R.layout.item_setting_user) {

    override fun convert(holder: BaseViewHolder, item: SettingUserData) {
        holder.getView<ImageView>(R.id.iv_item_src).setImageResource(item.itemSrc)
        holder.getView<TextView>(R.id.tv_item_text).text = item.itemName + item.itemText
        // The arrow shows only when itemText is empty; for example, name "Version" with text "1.0"
        // renders "Version1.0" and hides the arrow.
        holder.getView<ImageView>(R.id.iv_item_arrow)
            .setVisibility(if (item.itemText.isEmpty()) View.VISIBLE else View.GONE)
    }
}
