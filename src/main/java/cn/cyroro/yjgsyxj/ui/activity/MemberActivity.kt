package cn.cyroro.yjgsyxj.ui.activity

import analytics.EventTracker
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.core.base.BaseActivity
import cn.cyroro.yjgsyxj.app.data.MemberData
import cn.cyroro.yjgsyxj.app.data.QueryOrderData
import cn.cyroro.yjgsyxj.databinding.ActivityMember2Binding
import cn.cyroro.yjgsyxj.databinding.LayoutItemMemberPayBinding
import cn.cyroro.yjgsyxj.databinding.LayoutItemMemberStoreBinding
import cn.cyroro.yjgsyxj.vm.MemberViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import com.daldero.library.ads.help.AppUserAnalyzeHelper
import com.daldero.library.ads.widget.WebViewActivity
import com.daldero.module.user.ui.LoginWXActivity
import imageloader.loadImage
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import me.hgj.mvvmhelper.ext.a
import me.hgj.mvvmhelper.ext.c
import me.hgj.mvvmhelper.ext.d
import me.hgj.mvvmhelper.ext.g
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import me.hgj.mvvmhelper.util.decoration.DividerOrientation
import me.jessyan.autosize.utils.AutoSizeUtils
import parser.ApiResponseParser
import recyclerext.divider
import recyclerext.grid
import rxhttp.X
import rxhttp.async
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/**
 * Membership purchase screen. The user picks a price and a pay way, agrees to the terms, and
 * creates an order. The result is checked on each resume.
 */
class MemberActivity : BaseActivity<MemberViewModel, ActivityMember2Binding>() {
    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
    }

    companion object {
        fun start(activity: Activity = ActivityUtils.getTopActivity(), scheme: String = "") {
            val intent = Intent(activity, MemberActivity::class.java)
            intent.putExtra("scheme", scheme)
            ActivityUtils.startActivity(intent)
        }
    }


    /**
     * Creates an order and hands it to the WeChat SDK or a payment web page. If neither payParam
     * nor payUrl is present, it shows a toast.
     */
    private fun createOrder(storeIndex: Int, payIndex: Int, scheme: String) {
        viewModel.createOrder(storeIndex, payIndex, scheme)?.observe(this) { createOrderData ->
            EventTracker.trackEvent("camera_app_member_click_vip_create", this@MemberActivity)
            // payParam is checked first, so the WeChat SDK path wins when both payParam and payUrl
            // are present.
            if (createOrderData.payParam != null) {
                val payParam = createOrderData.payParam
                val request = PayReq()
                request.appId = payParam?.appid
                request.partnerId = payParam?.partnerid
                request.prepayId = payParam?.prepayid
                request.nonceStr = payParam?.noncestr
                request.timeStamp = payParam?.timestamp
                request.packageValue = payParam?.paypackage
                request.sign = payParam?.sign
                wxApi.sendReq(request)
                // The paying flag lets showOrderResult on the next onResume tell an attempt that
                // wasn't paid from a plain visit.
                viewModel.setPaying(true)
            } else if (createOrderData.payUrl != null) {
                PayWebViewActivity.start(this@MemberActivity, createOrderData.payUrl)
                viewModel.setPaying(true)
            } else {
                ToastUtils.S("支付信息错误！")
            }
        }
    }

    private fun initPayAdapter() {
        mBind.rlvPayList.grid(2).divider {
            orientation = DividerOrientation.GRID
            setDivider(60, true)
        }.setup {
            addType<MemberData.PayWay>(R.layout.layout_item_member_pay)
            R.id.ll_root.onClick {
                val model = q<MemberData.PayWay>()
                // Tapping the selected item returns early, so a tap never clears the selection.
                if (model.isSelected) return@onClick
                // The index held by viewModel goes through m1 before the tapped position does.
                this@setup.m1(viewModel.selectedPayIndex(), false)
                this@setup.m1(s(), !model.isSelected)
            }
            // (position, checked, allChecked)
            L0 { position, checked, _ ->
                val model: MemberData.PayWay = o0(position)
                // This runs for checked and unchecked positions alike, and selectPay gets the
                // position either way.
                viewModel.selectPay(position)
                model.isSelected = checked
                notifyItemChanged(position)
            }
            onBind {
                val binding = getBinding<LayoutItemMemberPayBinding>()
                val model = q<MemberData.PayWay>()
                binding.ivIcon.loadImage(context, model.iconUrl)
                binding.nameText.text = model.name
                binding.selectImage.setImageResource(if (model.isSelected) R.mipmap.ic_member_pay_select else R.mipmap.ic_member_pay_unselect)
            }
        }
    }

    private fun initProtocol() {
        // 0: no agreement shown, 2: agreement shown and pre-checked
        val isForceAgree = MMKVConstant.getAppConfigData()?.vipAgreement ?: 0
        // Any value other than 0 and 2 takes the else branch with the box left unchecked.
        if (isForceAgree == 0) {
            mBind.protocolLayout.a()
        } else {
            mBind.protocolLayout.g()
            if (isForceAgree == 2) {
                mBind.protocolCheckBox.isChecked = true
            }
            mBind.tvMemberProtocol.d {
                WebViewActivity.start(
                    this@MemberActivity,
                    "http://www.vipsite.example/html/yjgsyxj_vip.html"
                )
            }
        }
    }

    private fun initStoreAdapter() {
        mBind.rlvStoreList.grid(3).setup {
            addType<MemberData.PayPrice>(R.layout.layout_item_member_store)
            R.id.ll_root.onClick {
                EventTracker.trackEvent(String.format("camera_app_member_click_%d", s()), this@MemberActivity)
                val model = q<MemberData.PayPrice>()
                // The event is tracked before this check, so taps on the selected item are counted
                // too.
                if (model.isSelected) return@onClick
                this@setup.m1(viewModel.selectedStoreIndex(), false)
                this@setup.m1(s(), !model.isSelected)
            }

            // (position, checked, allChecked)
            L0 { position, checked, _ ->
                val model: MemberData.PayPrice = o0(position)
                viewModel.selectStore(position)
                model.isSelected = checked
                notifyItemChanged(position)
            }
            onBind {
                val binding = getBinding<LayoutItemMemberStoreBinding>()
                val model = q<MemberData.PayPrice>()
                binding.memberInto.text = model.intro
                val priceColor = Color.parseColor(if (model.isSelected) "#62270B" else "#87736A")
                // 30 pt converted to px is the size of the price number; the "￥" sign keeps the
                // default size.
                val tNSize = AutoSizeUtils.pt2px(this@MemberActivity, 30.0F)
                if (model.isSelected) {
                    // The tag is shown only for the item at position 0, and only while it is
                    // selected.
                    if (s() == 0) {
                        binding.memberTag.g()
                    }
                    binding.itemBg.setImageResource(R.mipmap.img_vip_item_selected_bg)
                    binding.memberInto.g()
                    SpanUtils.with(binding.memberPrice)
                        .a("￥").G(priceColor)
                        .a(model.price).G(priceColor).t().E(tNSize, false)
                        .p()
                } else {
                    binding.memberTag.a()
                    binding.itemBg.setImageResource(R.mipmap.img_vip_item_unselect_bg)
                    binding.memberInto.c()
                    SpanUtils.with(binding.memberPrice)
                        .a("￥").G(priceColor)
                        .a(model.price).G(priceColor).t().E(tNSize, false)
                        .p()
                }
                binding.memberName.setTextColor(priceColor)
                binding.memberName.text = model.name
                binding.memberRemark.text = model.remark
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun loadAds() {
        val model = viewModel
        // Ad config is requested only when ads are enabled and isUserAnalyzed() is false.
        // Otherwise adsData is null and nothing is observed.
        val adsData = if (AdsManager.isEnableAd() && !AppUserAnalyzeHelper.helper.isUserAnalyzed()) {
            model.rxHttpRequestCallBack<AdsConfigData> {
                q("yjg_hyycp")
                o {
                    val list = RxHttp.postEncryptJson("api/ad/viewAd")
                        .add("key", "yjg_hyycp")
                        .toAwait(ApiResponseParser<List<AdsConfigData>>(typeOf<List<AdsConfigData>>().javaType))
                        .X(0L)
                        .async(model.viewModelScope)
                        .await()
                    // only the first ad config is used
                    if (list.isNotEmpty()) {
                        this@rxHttpRequestCallBack.a()?.postValue(list[0])
                    } else {
                        // With an empty list, the observer passes null to loadAdsView.
                        this@rxHttpRequestCallBack.a()?.postValue(null)
                    }
                }
            }
        } else {
            null
        }
        adsData?.observe(this) { adsConfigData ->
            AdsManager.loadAdsView(
                this,
                adsConfigData,
                callback = object : AdBaseCallback {
                    override fun onError(
                        code: Int?,
                        message: String?,
                        data: AdsConfigData?,
                    ) {
                        super.onError(code, message, data)
                        "adId=${adsConfigData?.adId}   ,code=${code}, message=${message}"
                    }
                })
        }
    }

    private fun observeMemberData() {
        viewModel.loadMemberData()?.observe(this) { memberData ->
            mBind.rlvStoreList.models = memberData.storeList
            // Position 0 is the default in both lists after every load, including the reload from
            // checkAndPay.
            mBind.rlvStoreList.bindingAdapter.m1(0, true)
            mBind.rlvPayList.models = memberData.payWayList
            mBind.rlvPayList.bindingAdapter.m1(0, true)
        }
    }

    /**
     * Checks, in this order: the agreement, guest login, then both selections. Each failed check
     * returns before any order is created.
     */
    private fun checkAndPay(storeIndex: Int, payIndex: Int, scheme: String = "") {
        val appConfigData = MMKVConstant.getAppConfigData()
        // When vipAgreement is anything but 0, the box must be checked before paying. A null
        // config counts too, because null != 0.
        if (appConfigData?.vipAgreement != 0 && !mBind.protocolCheckBox.isChecked) {
            ToastUtils.S("请先阅读并同意会员服务条款!")
            return
        }

        val appConfig = MMKVConstant.getAppConfigData()
        // Guest users flagged by isGuestVipLogin are sent to WeChat login, and no order is
        // created.
        if (appConfig?.isGuestVipLogin == true) {
            LoginWXActivity.start()
            return
        }

        val storeAdapter = mBind.rlvStoreList.bindingAdapter
        val selectedStoreItem = when {
            storeAdapter.E0(storeIndex) -> {
                storeAdapter.j0()[storeIndex] as? MemberData.PayPrice
            }

            storeAdapter.D0(storeIndex) -> {
                // Worked example: storeIndex 7 with i0() = 2 and p0() = 4 reads h0()[1].
                val realPos = storeIndex - storeAdapter.i0() - storeAdapter.p0()
                storeAdapter.h0()[realPos] as? MemberData.PayPrice
            }

            else -> {
                (storeAdapter.s0()
                    ?.getOrNull(storeIndex - storeAdapter.i0())) as? MemberData.PayPrice
            }
        }

        val payAdapter = mBind.rlvPayList.bindingAdapter
        val selectedPayItem = when {
            payAdapter.E0(payIndex) -> {
                payAdapter.j0()[payIndex] as? MemberData.PayWay
            }

            payAdapter.D0(payIndex) -> {
                val realPos = payIndex - payAdapter.i0() - payAdapter.p0()
                payAdapter.h0()[realPos] as? MemberData.PayWay
            }

            else -> {
                (payAdapter.s0()
                    ?.getOrNull(payIndex - payAdapter.i0())) as? MemberData.PayWay
            }
        }

        // If either item can't be resolved, both lists are reloaded and no order is created.
        if (selectedStoreItem == null || selectedPayItem == null) {
            observeMemberData()
            return
        }

        MMKVConstant.getAppConfigData()
        // createOrder receives the items' id values, not their list positions.
        createOrder(selectedStoreItem.id, selectedPayItem.id, scheme)
    }

    private fun showOrderResult(data: QueryOrderData) {
        // orderStatus 1 is the only value treated as paid. Confirming the dialog finishes this
        // activity.
        if (data.orderStatus == 1) {
            EventTracker.trackEvent("camera_welcome_user_click_create_vip_success", this)
            viewModel.setPaying(false)
            XPopup.Builder(ActivityUtils.getTopActivity()).p(
                "支付成功",
                "恭喜您，本次成功开通" + g(R.string.app_name) + "[VIP]"
            ) {
                finish()
            }
                .M()
        } else if (viewModel.isPaying()) {
            viewModel.setPaying(false)
            XPopup.Builder(ActivityUtils.getTopActivity()).n(
                "支付失败",
                "如果您已付费成功，请手动刷新",
                "取消",
                "刷新",
                {
                    viewModel.queryOrder()
                },
                {}, false)
                .M()
        } else {
            XPopup.Builder(ActivityUtils.getTopActivity()).p(
                "支付失败",
                String.format("查无付费成功记录，有疑问请联系：%s", "2222222")
            ) {
            }
                .M()
        }

    }

    override fun initData(bundle: Bundle?) {
        EventTracker.trackEvent("camera_app_member", this)
        initStoreAdapter()
        initPayAdapter()
        observeMemberData()
        initProtocol()
        loadAds()
    }

    override fun onLoadData() {}

    override fun onResume() {
        ImmersionBar.t3(this, false).Z2(R.id.title_close).a1()
        super.onResume()
        // The order is queried on every resume, including the return from WeChat or
        // PayWebViewActivity.
        viewModel.queryOrder()?.observe(this@MemberActivity) { queryOrderData ->
            showOrderResult(queryOrderData)
        }
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is released after super.onDestroy().
        viewModel.release()
    }

    override fun isTitleBarVisible(): Boolean {
        return false
    }

    override fun getLoadingView(): View? {
        return null
    }

    override fun onBindViewClick() {
        mBind.titleClose.d {
            finish()
        }
        mBind.btnCreateConfirm.d {
            EventTracker.trackEvent("camera_app_member_click_vip", this@MemberActivity)
            checkAndPay(viewModel.selectedStoreIndex(), viewModel.selectedPayIndex(), "")
        }
    }


}
