/*
 * Shows a centered popup offering two ways to unlock editing, a VIP purchase and an ad, and
 * reports the choice through onClickType. onCreate records a show event and then reads
 * appConfigData.isUnlockDialogType to decide which option goes on which button and what tip text
 * to show. Tapping the content area opens MemberActivity on the top activity. The confirm handlers
 * only call onClickType, and only the close button dismisses the popup.
 */
package cn.cyroro.yjgsyxj.ui.dialog

import app.util.trackEvent
import android.content.Context
import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.databinding.DialogUnlockEditAdsBinding
import cn.cyroro.yjgsyxj.ui.activity.MemberActivity
import com.blankj.utilcode.util.ActivityUtils
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.jessyan.autosize.utils.AutoSizeUtils

class UnlockEditAdsDialog(context: Context, val onClickType: (unlockType: Int) -> Unit) : CenterPopupView(context) {

    /**
     * The binding is built lazily from popupImplView, so it is first touched in onCreate after the
     * base class has inflated the layout.
     */
    private val bindingLazy by lazy { DialogUnlockEditAdsBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()

        "camera_app_unlock_edit_ads_show".trackEvent(context)

        bindingLazy.contentLayout.clickNoRepeat {
            MemberActivity.start(ActivityUtils.getTopActivity())
        }

        // Type 0 puts the VIP option first; the callback gets 1 for VIP and 0 for the ad
        val isVip = MMKVConstant.appConfigData?.isUnlockDialogType == 0
        if (isVip) {
            bindingLazy.btnConfirm1.setImageResource(R.mipmap.img_unlock2_edit_vip)
            bindingLazy.btnConfirm2.setImageResource(R.mipmap.img_unlock2_edit_ad)
            bindingLazy.tvConfirmTip.text = "每日仅需0.03元"
        } else {
            bindingLazy.btnConfirm1.setImageResource(R.mipmap.img_unlock1_edit_ad)
            bindingLazy.btnConfirm2.setImageResource(R.mipmap.img_unlock1_edit_vip)
            bindingLazy.tvConfirmTip.text = "无需付费免费用"
        }

        bindingLazy.btnConfirm1.clickNoRepeat {
            // The type is read again at click time, so the reported value always matches the
            // layout in effect for that tap.
            val isVip = MMKVConstant.appConfigData?.isUnlockDialogType == 0
            onClickType(if (isVip) 1 else 0)
        }

        bindingLazy.btnConfirm2.clickNoRepeat {
            val isVip = MMKVConstant.appConfigData?.isUnlockDialogType == 0
            onClickType(if (isVip) 0 else 1)
        }

        bindingLazy.btnClose.clickNoRepeat { dismiss() }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_unlock_edit_ads
    }

    override fun getMaxWidth(): Int {
        // Caps the popup width at 310 pt, converted to pixels for this context.
        return AutoSizeUtils.pt2px(context, 310F)
    }
}
