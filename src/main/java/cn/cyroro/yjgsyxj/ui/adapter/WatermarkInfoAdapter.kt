/*
 * Lists watermark fields by name and decides per row whether the VIP tag image shows. Types 2, 3
 * and 4 ask the shared appConfigData to check VIP status and set the tag in its callback; every
 * other type hides the tag at once.
 */
package cn.cyroro.yjgsyxj.ui.adapter

import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.data.WatermarkInfoData

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WatermarkInfoAdapter :
    BaseQuickAdapter<WatermarkInfoData, BaseViewHolder>(R.layout.item_watermark_info) {

    override fun convert(holder: BaseViewHolder, item: WatermarkInfoData) {
        holder.setText(R.id.tv_item_name, item.name)
        when (item.type) {
            2, 3, 4 -> {
                // If appConfigData is null, checkVipStatus is never called, so the tag keeps
                // whatever visibility the recycled view last had.
                MMKVConstant.appConfigData
                    ?.checkVipStatus(onNext = {
                        if (it == 0) {
                            holder.setVisible(R.id.iv_item_vip_tag, false)
                        } else {
                            if (MMKVConstant.appConfigData?.getEditUnlock() == 0) {// 不开启会员限制
                                holder.setVisible(R.id.iv_item_vip_tag, false)
                            } else { // 开启会员限制
                                holder.setVisible(R.id.iv_item_vip_tag, true)
                                holder.setImageResource(
                                    R.id.iv_item_vip_tag, R.mipmap.img_mark_edit_vip
                                )
                            }
                        }
                    })
            }
            else -> {
                holder.setVisible(R.id.iv_item_vip_tag, false)
            }
        }
    }
}
