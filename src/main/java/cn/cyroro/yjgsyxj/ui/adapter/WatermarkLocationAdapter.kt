/*
 * Lists AMap POI search results, one row per PoiItem, showing only its title.
 */
package cn.cyroro.yjgsyxj.ui.adapter

import cn.cyroro.yjgsyxj.R

import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WatermarkLocationAdapter :
    BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_watermark_location) {

    override fun convert(holder: BaseViewHolder, item: PoiItem) {
        holder.setText(R.id.tv_item_watermark_text, item.getTitle())
    }
}
