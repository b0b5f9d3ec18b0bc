/*
 * Shows each watermark template's preview image through Glide, and reveals the edit button only on
 * the row whose position matches selectedPosition.
 */
package cn.cyroro.yjgsyxj.ui.adapter

import android.widget.ImageView

import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.data.SyModel

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WatermarkListAdapter :
    BaseQuickAdapter<SyModel, BaseViewHolder>(R.layout.item_watermark_list) {

    // 默认无选中位置
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: SyModel) {
        val ivItemWatermark = holder.getView<ImageView>(R.id.iv_item_watermark)
        Glide.with(ivItemWatermark).load(item.modelImgUrl).into(ivItemWatermark)
        if (selectedPosition == holder.bindingAdapterPosition) {
            holder.setVisible(R.id.btn_edit_mark, true)
        } else {
            holder.setVisible(R.id.btn_edit_mark, false)
        }
    }
}
