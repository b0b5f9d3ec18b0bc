/*
 * Shows the editing screen for one watermark: a live preview of the watermark chosen by markId and
 * a list of its editable fields. Tapping a field opens an edit dialog picked by the field's type.
 * Types 1 and 7 open right away. Types 2, 3 and 4 first pass the VIP status through checkUnlock,
 * which runs the edit directly, opens the member page, or offers a watch-an-ad unlock. In that
 * unlock path an ad config is fetched through the view model and the edit runs after the ad closes
 * or fails. A global mark-changed event refreshes the preview.
 */
package cn.cyroro.yjgsyxj.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.core.base.BaseActivity
import cn.cyroro.yjgsyxj.databinding.ActivityWatermarkInfoBinding
import cn.cyroro.yjgsyxj.ui.adapter.WatermarkInfoAdapter
import cn.cyroro.yjgsyxj.ui.dialog.UnlockEditAdsDialog
import cn.cyroro.yjgsyxj.ui.dialog.UnlockEditLoadingDialog
import cn.cyroro.yjgsyxj.ui.dialog.WatermarkEdit1Dialog
import cn.cyroro.yjgsyxj.ui.dialog.WatermarkEdit2Dialog
import cn.cyroro.yjgsyxj.ui.dialog.WatermarkLocationDialog
import cn.cyroro.yjgsyxj.vm.WatermarkInfoViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import com.daldero.library.ads.data.AdsEcpmData
import com.daldero.library.ads.help.AppUserAnalyzeHelper
import event.AppEvents
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import me.hgj.mvvmhelper.ext.vertical
import rxhttp.delay
import rxhttp.async
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import app.util.trackEvent

class WatermarkInfoActivity : BaseActivity<WatermarkInfoViewModel, ActivityWatermarkInfoBinding>() {

    companion object Launcher {
        /**
         * The activity argument only builds the Intent, and the default is whatever activity is on
         * top. The id travels as the "markId" extra that initView reads back.
         */
        fun start(activity: Activity = ActivityUtils.getTopActivity(), markId: Int = MMKVConstant.markId) {
            val intent = Intent(activity, WatermarkInfoActivity::class.java)
            intent.putExtra("markId", markId)
            ActivityUtils.startActivity(intent)
        }
    }

    private var markId = 0
    private lateinit var mWatermarkInfoAdapter: WatermarkInfoAdapter
    var unlockDialog: UnlockEditAdsDialog? = null

    override fun initObserver() {
        // Edit dialogs can change the mark elsewhere, so each mark-changed event redraws the
        // preview with the id this screen was opened for.
        AppEvents.markChanged().observe(this) {
            mBind.watermarkView.setUpDataUI(markId)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // If the extra is missing, this falls back to the stored current mark id, the same default
        // start uses.
        markId = intent.getIntExtra("markId", MMKVConstant.markId)
        val titleBar = mBind.layoutTitleBar.titleBar
        titleBar.setTitle("水印编辑")
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
        mBind.watermarkView.setUpDataUI(markId)
        initList()

        // Confirm only closes the screen, because the edit dialogs apply their changes without
        // waiting for it.
        mBind.btnConfirm.clickNoRepeat {
            finish()
        }
    }

    private fun initList() {
        mWatermarkInfoAdapter = WatermarkInfoAdapter()
        mBind.rvList.vertical().adapter = mWatermarkInfoAdapter
        // The rows come from the view model once. Clicks later index this same data list by
        // position.
        mWatermarkInfoAdapter.setList(mViewModel.getWatermarkInfoList())
        mWatermarkInfoAdapter.setOnItemClickListener { adapter, view, position ->
            val info = mWatermarkInfoAdapter.data[position]
            when (info.type) {
                // Types 1 and 7 are never gated and open the first edit dialog with the type
                // passed through.
                1, 7 -> {
                    XPopup.Builder(this@WatermarkInfoActivity)
                        .asCustom(WatermarkEdit1Dialog(this@WatermarkInfoActivity, info.type)).show()
                }

                2, 3 -> {
                    // If no app config is stored, the safe call skips the whole branch, so nothing
                    // opens.
                    MMKVConstant.appConfigData
                        ?.checkVipStatus { status ->
                            checkUnlock(status) {
                                XPopup.Builder(this@WatermarkInfoActivity)
                                    .asCustom(WatermarkEdit2Dialog(this@WatermarkInfoActivity, info.type)).show()
                            }
                        }
                }

                4 -> {
                    MMKVConstant.appConfigData
                        ?.checkVipStatus { status ->
                            checkUnlock(status) {
                                // With the fine-location permission already granted, the location
                                // dialog opens at once. Otherwise the user first confirms a
                                // rationale prompt, and only then is the system request made.
                                if (XXPermissions.isGranted(this@WatermarkInfoActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    showLocationDialog()
                                } else {
                                    XPopup.Builder(this@WatermarkInfoActivity)
                                        .asConfirm(
                                            "权限提示",
                                            "是否确定申请位置信息权限（用于水印我的位置功能定位）",
                                            {
                                                XXPermissions.with(this@WatermarkInfoActivity)
                                                    .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                                                    .request(object : OnPermissionCallback {
                                                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                                            ToastUtils.showShort("位置信息权限已拒绝,请在APP权限列表授权定位权限后使用!")
                                                            super.onDenied(permissions, never)
                                                        }

                                                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                                            // The location dialog opens only when every
                                                            // requested permission was granted. A partial grant
                                                            // does nothing.
                                                            if (all) {
                                                                showLocationDialog()
                                                            }
                                                        }
                                                    })
                                            },
                                            {}
                                        ).show()
                                }
                            }
                        }
                }
            }
        }
    }

    private fun showLocationDialog() {
        XPopup.Builder(this).asCustom(WatermarkLocationDialog(this)).show()
    }

    private fun showUnlockAd(
        activity: WatermarkInfoActivity,
        loadDialog: UnlockEditLoadingDialog,
        unlockAction: () -> Unit,
        adsConfigData: AdsConfigData?
    ) {
        // The unlock choice dialog is closed before the ad loads, so only the loading dialog stays
        // on screen.
        unlockDialog?.dismiss()
        AdsManager.loadAdsView(activity, adsConfigData, callback = object : AdBaseCallback {
            override fun onShow(ecpmData: AdsEcpmData, configData: AdsConfigData) {
                super.onShow(ecpmData, configData)
                // Once the ad is visible, the loading dialog is no longer needed. The unlock
                // itself waits for onClose.
                loadDialog.dismiss()
            }

            override fun onError(errorCode: Int?, errorMsg: String?, configData: AdsConfigData?) {
                super.onError(errorCode, errorMsg, configData)
                loadDialog.dismiss()
                // A failed ad still runs the unlock action, so an ad failure never blocks the
                // edit.
                unlockAction() // 广告失败也解锁
            }

            override fun onClose(configData: AdsConfigData) {
                super.onClose(configData)
                // Closing a shown ad is the normal point where the gated edit finally runs.
                unlockAction()
            }
        })
    }

    // 0: 直接执行；3: 跳转会员页；其余: 弹出解锁弹窗
    private fun checkUnlock(status: Int, action: () -> Unit) {
        when (status) {
            0 -> action()
            3 -> MemberActivity.start(this)
            else -> {
                val activity = ActivityUtils.getTopActivity()
                if (activity != null) {
                    // The dialog is stored in unlockDialog so showUnlockAd can dismiss it later.
                    // It is shown on the top activity, which may not be this one.
                    unlockDialog = UnlockEditAdsDialog(activity) {
                        // A callback value of 0 means the user chose to watch an ad. Any other
                        // value leads to the member page.
                        if (it == 0) {
                            "camera_app_unlock_edit_ads_click_ad".trackEvent(this)
                            // 开始看广告
                            val loadDialog = UnlockEditLoadingDialog(this)
                            // Back presses and outside taps are disabled, so this dialog only
                            // closes through the ad callbacks.
                            XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(loadDialog).show()
                            // 广告开关
                            var liveData: LiveData<AdsConfigData>? = null
                            // When ads are globally off or the user is ad-free, liveData stays
                            // null, no request is made and no observer is attached.
                            if (AdsManager.isEnableAd && !AppUserAnalyzeHelper.isAdFreeUser()) {
                                // The request's result is delivered through the returned LiveData,
                                // and the key doubles as the request code.
                                liveData = mViewModel.rxHttpRequestCallBack<AdsConfigData> {
                                    val key = "yjg_jsjlsp"
                                    requestCode = key
                                    onRequest = {
                                        val list = RxHttp.postEncryptJson("api/ad/viewAd")
                                            .add("key", key)
                                            .toAwait<List<AdsConfigData>>()
                                            .delay(0L)
                                            .async(mViewModel.viewModelScope)
                                            .await()
                                        if (list.isNotEmpty()) {
                                            // Only the first config in the server's list is used.
                                            // An empty list posts null instead.
                                            this@rxHttpRequestCallBack.liveData?.postValue(list[0])
                                        } else {
                                            this@rxHttpRequestCallBack.liveData?.postValue(null)
                                        }
                                    }
                                }
                            }
                            // Each posted value, including null, starts the ad flow with that
                            // config. The edit action is passed along so the ad callbacks can run
                            // it.
                            liveData?.observe(this, Observer<AdsConfigData?> {
                                showUnlockAd(this, loadDialog, action, it)
                            })

                        } else {
                            "camera_app_unlock_edit_ads_click_vip".trackEvent(this)
                            // Choosing VIP leaves the gated edit unrun. The user must retry after
                            // the member page.
                            MemberActivity.start(this)
                        }
                    }
                    XPopup.Builder(activity).asCustom(unlockDialog).show()
                }
            }
        }
    }

    override fun initImmersionBar() {
        // The status bar is set to white with dark icons and padded above the title bar. Without
        // init() none of these settings take effect.
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            titleBar(mBind.layoutTitleBar.titleBar)
            init()
        }
    }

}
