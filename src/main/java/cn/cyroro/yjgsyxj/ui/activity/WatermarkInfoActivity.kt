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
import com.hjq.bar.TitleBar
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.XPopup
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import com.daldero.library.ads.data.AdsEcpmData
import com.daldero.library.ads.help.AppUserAnalyzeHelper
import event.AppEvents
import me.hgj.mvvmhelper.ext.d
import me.hgj.mvvmhelper.ext.q
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import parser.ResponseParser
import permission.PermissionCallback
import recycler.setupLayout
import rxhttp.X
import rxhttp.c
import rxhttp.n
import rxhttp.wrapper.param.RxHttp
import titlebar.TitleBarListener
import app.util.CommonUtilsKt
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class WatermarkInfoActivity : BaseActivity<WatermarkInfoViewModel, ActivityWatermarkInfoBinding>() {

    companion object Launcher {
        fun start(activity: Activity = ActivityUtils.getTopActivity(), markId: Int = MMKVConstant.getMarkId2()) {
            val intent = Intent(activity, WatermarkInfoActivity::class.java)
            intent.putExtra("markId", markId)
            ActivityUtils.startActivity(intent)
        }
    }

    private var markId = 0
    private lateinit var mWatermarkInfoAdapter: WatermarkInfoAdapter
    var unlockDialog: UnlockEditAdsDialog? = null

    override fun observeData() {
        AppEvents.getMarkId().observe(this) {
            mBind.watermarkView.setUpDataUI(markId)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        markId = intent.getIntExtra("markId", MMKVConstant.getMarkId2())
        val titleBar = mBind.layoutTitleBar.titleBar
        titleBar.Y("水印编辑")
        titleBar.D(object : TitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
        mBind.watermarkView.setUpDataUI(markId)
        initList()

        mBind.btnConfirm.d {
            finish()
        }
    }

    private fun initList() {
        mWatermarkInfoAdapter = WatermarkInfoAdapter()
        mBind.rvList.setupLayout().adapter = mWatermarkInfoAdapter
        mWatermarkInfoAdapter.x1(mViewModel.getWatermarkInfoList())
        mWatermarkInfoAdapter.D1 { adapter, view, position ->
            val info = mWatermarkInfoAdapter.data[position]
            when (info.type) {
                1, 7 -> {
                    XPopup.Builder(this@WatermarkInfoActivity)
                        .r(WatermarkEdit1Dialog(this@WatermarkInfoActivity, info.type)).M()
                }

                2, 3 -> {
                    MMKVConstant.getAppConfigData2().q()
                    MMKVConstant.getAppConfigData2()
                        ?.checkVipStatus { status ->
                            checkUnlock(status) {
                                XPopup.Builder(this@WatermarkInfoActivity)
                                    .r(WatermarkEdit2Dialog(this@WatermarkInfoActivity, info.type)).M()
                            }
                        }
                }

                4 -> {
                    MMKVConstant.getAppConfigData2()
                        ?.checkVipStatus { status ->
                            checkUnlock(status) {
                                if (XXPermissions.m(this@WatermarkInfoActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    showLocationDialog()
                                } else {
                                    XPopup.Builder(this@WatermarkInfoActivity)
                                        .q(
                                            "权限提示",
                                            "是否确定申请位置信息权限（用于水印我的位置功能定位）",
                                            {
                                                XXPermissions.b0(this@WatermarkInfoActivity)
                                                    .p(Manifest.permission.ACCESS_FINE_LOCATION)
                                                    .t(object : PermissionCallback {
                                                        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                                            ToastUtils.S("位置信息权限已拒绝,请在APP权限列表授权定位权限后使用!")
                                                            super.onDenied(permissions, never)
                                                        }

                                                        override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                                            if (all) {
                                                                showLocationDialog()
                                                            }
                                                        }
                                                    })
                                            },
                                            {}
                                        ).M()
                                }
                            }
                        }
                }
            }
        }
    }

    private fun showLocationDialog() {
        XPopup.Builder(this).r(WatermarkLocationDialog(this)).M()
    }

    private fun showUnlockAd(
        activity: WatermarkInfoActivity,
        loadDialog: UnlockEditLoadingDialog,
        unlockAction: () -> Unit,
        adsConfigData: AdsConfigData?
    ) {
        unlockDialog?.q()
        AdsManager.loadAdsView(activity, adsConfigData, callback = object : AdBaseCallback {
            override fun onShow(ecpmData: AdsEcpmData, configData: AdsConfigData) {
                super.onShow(ecpmData, configData)
                loadDialog.q()
            }

            override fun onError(errorCode: Int?, errorMsg: String?, configData: AdsConfigData?) {
                super.onError(errorCode, errorMsg, configData)
                loadDialog.q()
                unlockAction() // 广告失败也解锁
            }

            override fun onClose(configData: AdsConfigData) {
                super.onClose(configData)
                unlockAction()
            }
        })
    }

    // 0: 直接执行；3: 跳转会员页；其余: 弹出解锁弹窗
    @OptIn(ExperimentalStdlibApi::class)
    private fun checkUnlock(status: Int, action: () -> Unit) {
        when (status) {
            0 -> action()
            3 -> MemberActivity.start(this)
            else -> {
                val activity = ActivityUtils.getTopActivity()
                if (activity != null) {
                    unlockDialog = UnlockEditAdsDialog(activity) {
                        if (it == 0) {
                            CommonUtilsKt.trackEvent("camera_app_unlock_edit_ads_click_ad", this)
                            // 开始看广告
                            val loadDialog = UnlockEditLoadingDialog(this)
                            XPopup.Builder(this).M(false).N(false).r(loadDialog).M()
                            // 广告开关
                            var liveData: LiveData<AdsConfigData>? = null
                            if (AdsManager.isEnableAd() && !AppUserAnalyzeHelper.C()) {
                                liveData = mViewModel.rxHttpRequestCallBack<AdsConfigData> {
                                    val key = "yjg_jsjlsp"
                                    q(key)
                                    o {
                                        val list = RxHttp.postEncryptJson("api/ad/viewAd")
                                            .add("key", key)
                                            .n(ResponseParser<List<AdsConfigData>>(typeOf<List<AdsConfigData>>().javaType))
                                            .X(0L)
                                            .c(mViewModel.viewModelScope)
                                            .await()
                                        if (list.isNotEmpty()) {
                                            this@rxHttpRequestCallBack.a()?.postValue(list[0])
                                        } else {
                                            this@rxHttpRequestCallBack.a()?.postValue(null)
                                        }
                                    }
                                }
                            }
                            liveData?.observe(this, Observer<AdsConfigData?> {
                                showUnlockAd(this, loadDialog, action, it)
                            })

                        } else {
                            CommonUtilsKt.trackEvent("camera_app_unlock_edit_ads_click_vip", this)
                            MemberActivity.start(this)
                        }
                    }
                    XPopup.Builder(activity).r(unlockDialog).M()
                }
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.t3(this, false).apply {
            G2(R.color.white)
            T2(true)
            d3(mBind.layoutTitleBar.titleBar)
            a1()
        }
    }

}
