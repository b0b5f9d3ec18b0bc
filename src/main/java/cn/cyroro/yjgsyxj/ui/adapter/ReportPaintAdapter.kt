/*
 * Shows one picture per string item in a report list, loading each into the iv_icon view through
 * Glide.
 */
package cn.cyroro.yjgsyxj.ui.adapter

import androidx.appcompat.widget.AppCompatImageView

import cn.cyroro.yjgsyxj.R

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ReportPaintAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_report_paint){

    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<AppCompatImageView>(R.id.iv_icon)
        // An empty string has nothing to load, so the local ic_item_report_up image is shown in
        // its place.
        if (item.isEmpty()){
            Glide.with(imageView).load(R.mipmap.ic_item_report_up).into(imageView)
        }else{
            Glide.with(imageView).load(item).into(imageView)
        }
    }
}
