/*
 * Pops up a four-column grid of camera setting tiles built from mData. onCreate sets up the list
 * once through BRV. Its onBind chooses each tile's VIP badge, value text and like label by item
 * id, and a tap on a tile reports the item's model position through onClick. notifyDataChanged
 * redraws every tile from the current models.
 */
package cn.cyroro.yjgsyxj.ui.dialog

import android.content.Context

import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.data.CameraSettingData
import cn.cyroro.yjgsyxj.databinding.DialogCameraSettingBinding
import cn.cyroro.yjgsyxj.databinding.ItemCameraSettingChildBinding

import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.PositionPopupView

import me.hgj.mvvmhelper.ext.divider

import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.visible
import me.jessyan.autosize.utils.AutoSizeUtils

class CameraSettingDialog(
    context: Context,
    val mData: MutableList<CameraSettingData>,
    val onClick: ((Int) -> Unit),
) : PositionPopupView(context) {

    /**
     * Bound on first use, which happens in onCreate through initList.
     */
    private val mBind by lazy { DialogCameraSettingBinding.bind(popupImplView) }

    private fun initList() {
        mBind.rlvCameraSetting.grid(4)
            .divider {
                startVisible = true
                endVisible = true
                // 18pt gaps, converted to pixels, sit between tiles and, with startVisible and
                // endVisible set, along the outer edges too.
                setDivider(AutoSizeUtils.pt2px(context, 18F), false)
            }.setup {
                addType<CameraSettingData>(R.layout.item_camera_setting_child)
                onClick(R.id.ll_click) {
                    // modelPosition is the item's index in models, so the reported index matches
                    // mData.
                    onClick(modelPosition)
                }
                onBind {
                    val binding = getBinding<ItemCameraSettingChildBinding>()
                    val itemModel: CameraSettingData = getModel()
                    binding.ivSettingIcon.setImageResource(itemModel.icon)
                    binding.tvSettingName.setText(itemModel.name)
                    when (itemModel.id) {
                        // Ids 6 and 7 show the VIP badge only when the config reports VIP enabled;
                        // a null config counts as disabled.
                        6, 7 -> {
                            if (MMKVConstant.appConfigData?.isEnabledVip() == true) {
                                binding.ivItemVip.visible()
                            } else {
                                binding.ivItemVip.gone()
                            }
                        }

                        2 -> {
                            binding.ivItemVip.gone()
                            binding.tvSettingText.visible()
                            if (MMKVConstant.appAdSetting) {
                                binding.tvSettingLike.visible()
                            } else {
                                binding.tvSettingLike.gone()
                            }
                            // Type 0 clears the text, and types 1, 2 and 3 show "3", "5" and "10";
                            // any other type leaves the text the recycled view held.
                            when (itemModel.type) {
                                0 -> {
                                    binding.tvSettingText.setText("")
                                }

                                1 -> {
                                    binding.tvSettingText.setText("3")
                                }

                                2 -> {
                                    binding.tvSettingText.setText("5")
                                }

                                3 -> {
                                    binding.tvSettingText.setText("10")
                                }
                            }
                        }

                        else -> {
                            binding.ivItemVip.gone()
                            binding.tvSettingText.gone()
                            binding.tvSettingLike.gone()
                        }
                    }
                }
            }.models = mData
    }

    override fun onCreate() {
        initList()
    }

    /**
     * Rebinds all tiles, so changes to an item's type or to the VIP and ad settings appear without
     * rebuilding the dialog.
     */
    fun notifyDataChanged() {
        mBind.rlvCameraSetting.adapter?.notifyDataSetChanged()
    }

    override fun getMaxWidth(): Int {
        return AutoSizeUtils.pt2px(context, 375F)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_camera_setting
    }
}
