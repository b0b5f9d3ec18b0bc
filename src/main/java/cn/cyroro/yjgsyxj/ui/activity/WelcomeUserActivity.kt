/*
 * Runs a two-page welcome flow that ends on a membership purchase panel. The Next button moves a
 * step counter through three states: 0 to 1 turns the image banner, and 1 to 2 hides the banner,
 * shows the member layout, clears the welcome-user flag and requests an ad. The price and
 * pay-method grids each keep one selected item, and the view model holds each selection's index.
 * Confirming turns those indices back into items and creates an order, paid either through a
 * WeChat pay request or a web page. Both payment paths set orderPending, so the next onResume
 * queries the order and reports the result. A login event observer replaces the stored config,
 * user data and session header.
 */
package cn.cyroro.yjgsyxj.ui.activity

import app.util.trackEvent
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.core.base.BaseActivity
import cn.cyroro.yjgsyxj.app.data.AppConfigData
import cn.cyroro.yjgsyxj.app.data.AppUserData
import cn.cyroro.yjgsyxj.app.data.MemberData
import cn.cyroro.yjgsyxj.app.data.QueryOrderData
import cn.cyroro.yjgsyxj.databinding.ActivityMemberBinding
import cn.cyroro.yjgsyxj.databinding.ActivityWelcomeUserBinding
import cn.cyroro.yjgsyxj.databinding.LayoutItemMemberPayBinding
import cn.cyroro.yjgsyxj.databinding.LayoutItemMemberStoreBinding
import cn.cyroro.yjgsyxj.ui.activity.main.MainActivity
import cn.cyroro.yjgsyxj.ui.adapter.ImageAdapter
import cn.cyroro.yjgsyxj.vm.MemberViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import com.daldero.library.ads.widget.WebViewActivity
import com.daldero.module.user.data.LoginEventData
import com.daldero.module.user.ui.LoginWXActivity
import imageloader.loadImage
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.inVisible
import me.hgj.mvvmhelper.ext.setOnClickNoRepeat
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.util.decoration.DividerOrientation
import me.jessyan.autosize.utils.AutoSizeUtils
import app.network.HttpManager
import session.UserSession

class WelcomeUserActivity : BaseActivity<MemberViewModel, ActivityWelcomeUserBinding>() {

    /**
     * Holds 0 or 1 while the banner pages show and 2 once the member panel is visible; btnNext
     * does nothing from 2, and onBackPressed acts only at 2.
     */
    private var step = 0 // 步数
    /**
     * Lazy, so the API object is created only when the first order returns payParam.
     */
    private val wxApi by lazy { WXAPIFactory.createWXAPI(this, "your_wechat_app_id") }

    /**
     * Kept in a field because observeForever has no lifecycle, and onDestroy must remove this same
     * instance.
     */
    private val loginObserver = Observer<LoginEventData> { data ->
        handleLogin(data)
    }
    /**
     * position and payPosition are adapter positions, which include any headers, and are the
     * indices saved by the onChecked handlers.
     */
    private fun submitOrder(position: Int, payPosition: Int, couponCode: String = "") {
        val memberBinding = mBind.layoutMember

        val appConfig = MMKVConstant.appConfigData
        // A null config makes the first test false, so the checkbox must then be checked;
        // vipAgreement 0 means the protocol is hidden and needs no consent.
        if (appConfig?.vipAgreement == 0 || memberBinding.protocolCheckBox.isChecked) {
            // With login required, the login screen opens and no order is made; its result comes
            // back later through loginObserver.
            if (MMKVConstant.appConfigData?.isEnabledVipLogin() == true) {
                LoginWXActivity.start()
                return
            }
            val storeList = memberBinding.storeList.bindingAdapter
            val payList = memberBinding.payList.bindingAdapter
            // Item lookup by adapter position, covering headers and footers
            val select = if (storeList.isHeader(position)) {
                storeList.headers[position] as? MemberData.PayPrice
            } else if (storeList.isFooter(position)) {
                // Footer slot is the position past all headers and models, for example headerCount
                // 1, modelCount 3, position 5 gives footer 1.
                val idx = position - storeList.headerCount - storeList.modelCount
                storeList.footers[idx] as? MemberData.PayPrice
            } else {
                val idx = position - storeList.headerCount
                // getOrNull turns an out-of-range index into null instead of an exception.
                storeList.models?.getOrNull(idx) as? MemberData.PayPrice
            }
            val payWay = if (payList.isHeader(payPosition)) {
                payList.headers[payPosition] as? MemberData.PayWay
            } else if (payList.isFooter(payPosition)) {
                val idx = payPosition - payList.headerCount - payList.modelCount
                payList.footers[idx] as? MemberData.PayWay
            } else {
                val idx = payPosition - payList.headerCount
                payList.models?.getOrNull(idx) as? MemberData.PayWay
            }
            if (select != null && payWay != null) {
                createOrder(select.id, payWay.id, couponCode)
            } else {
                // A missing price or pay way reloads both lists, which resets each selection to
                // its first item.
                loadMemberInfo()
            }
        } else {
            ToastUtils.showShort("请先阅读并同意会员服务条款!")
        }
    }


    override fun initObserver() {
        LiveEventBus.get("LoginEventData", LoginEventData::class.java).observeForever(loginObserver)
    }
    override fun initView(savedInstanceState: Bundle?) {

        // Both adapters must be set up before loadMemberInfo, because bindMemberData assigns their
        // models and calls setChecked on them.
        initBanner()
        initStoreAdapter()
        initPayAdapter()
        initProtocol()
        loadMemberInfo()
    }

    override fun onBindViewClick() {
        // Logs the event for the step current when the clicks are bound, normally step 0.
        String.format("camera_welcome_user_%d", step).trackEvent(this)
        val binding = mBind
        setOnClickNoRepeat(
            binding.btnNext,
            binding.layoutMember.createConfirmButton,
            binding.layoutMember.closeImage,
            interval = 0L
        ) { view ->
            if (view == binding.layoutMember.closeImage) {
                "camera_welcome_user_click_main".trackEvent(this@WelcomeUserActivity)
                navigateToMain()
            } else if (view == binding.btnNext) {
                when (step) {
                    0 -> {
                        step++
                        String.format("camera_welcome_user_%d", step).trackEvent(this@WelcomeUserActivity)
                        // The banner holds two images, so steps 0 and 1 map to its two pages.
                        binding.banner.currentItem = step
                    }

                    1 -> {
                        step = 2
                        String.format("camera_welcome_user_%d", step).trackEvent(this@WelcomeUserActivity)
                        binding.layoutMember.root.visible()
                        binding.banner.gone()
                        // The welcome flag is cleared only when the member panel is reached, not
                        // when the user leaves from the banner pages.
                        MMKVConstant.welcomeUser = false
                        loadAds()
                    }

                    else -> {}
                }
            } else if (view == binding.layoutMember.createConfirmButton) {
                "camera_welcome_user_click_vip".trackEvent(this@WelcomeUserActivity)
                // Indices come from the latest onChecked calls, both 0 right after bindMemberData.
                submitOrder(mViewModel.priceIndex, mViewModel.payWayIndex, "")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the pay app or pay page; a null LiveData
        // means nothing is observed.
        mViewModel.queryOrderState()?.observe(this) { data ->
            showQueryResult(data)
        }
    }
    private fun showQueryResult(queryOrderData: QueryOrderData) {
        // Built on the top activity, which may differ from this one if another screen sits above
        // it.
        val dlg = XPopup.Builder(ActivityUtils.getTopActivity())
        // orderStatus 1 is treated as paid; every other value falls to the failure branches.
        if (queryOrderData.orderStatus == 1) {
            mViewModel.orderPending = false
            "camera_welcome_user_click_create_vip_success".trackEvent(this)
            dlg.asConfirm("支付成功", String.format("恭喜您，本次成功开通%s[%s]", getStringExt(R.string.app_name), "VIP")) {
                // Success closes this screen without opening MainActivity.
                finish()
            }.show()
        } else {
            // orderPending marks a resume that directly follows a payment attempt. It is cleared
            // first, so later resumes take the other branch.
            if (mViewModel.orderPending) {
                mViewModel.orderPending = false
                dlg.asConfirm(
                    "支付失败",
                    "如果您已付费成功，请手动刷新",
                    "取消",
                    "刷新",
                    {
                        // Setting orderPending again makes a second failed refresh show this
                        // refresh dialog again instead of the contact message.
                        mViewModel.orderPending = true
                        mViewModel.queryOrderState()?.observe(this) { showQueryResult(it) }
                    },
                    {},
                    false
                ).show()
            } else {
                dlg.asConfirm(
                    "支付失败",
                    String.format("查无付费成功记录，有疑问请联系：%s", "2222222"),
                    {}).show()
            }
        }
    }

    private fun createOrder(vipId: Int, payType: Int, couponCode: String) {
        // A null LiveData from the view model means no order handling happens.
        mViewModel.createMemberOrder(vipId, payType, couponCode)?.observe(this) { orderData ->

            "camera_welcome_user_click_create_vip".trackEvent(this)
            // payParam takes precedence over payUrl. Both paths set orderPending, so the next onResume
            // reports the outcome.
            if (orderData.payParam != null) {
                // Copies the server's signed fields one by one into the SDK pay request.
                val p = orderData.payParam!!
                val req = PayReq()
                req.appId = p.appid
                req.partnerId = p.partnerid
                req.prepayId = p.prepayid
                req.nonceStr = p.noncestr
                req.timeStamp = p.timestamp
                req.packageValue = p.paypackage
                req.sign = p.sign
                wxApi.sendReq(req)

                mViewModel.orderPending = true
            } else if (orderData.payUrl != null) {
                // Web payment; the result is still picked up by the query in onResume.
                PayWebViewActivity.start(this, orderData.payUrl!!)
                mViewModel.orderPending = true
            } else {
                ToastUtils.showShort("支付信息错误！")
            }
        }
    }

    private fun navigateToMain() {
        MainActivity.start(this)
        finish()
    }

    private fun initBanner() {

        val banner = mBind.banner
        banner.addBannerLifecycleObserver(this)
        val images = mutableListOf(R.mipmap.img_welcome_user1, R.mipmap.img_welcome_user2)
        val imageAdapter = ImageAdapter(images)
        banner.setAdapter(imageAdapter)
    }

    private fun initPayAdapter() {
        val payList = mBind.layoutMember.payList
        // Two columns with a grid divider of 60 on all edges.
        payList.grid(2).divider {
            orientation = DividerOrientation.GRID
            setDivider(60, true)
        }.setup {
            addType<MemberData.PayWay>(R.layout.layout_item_member_pay)
            R.id.ll_root.onClick {
                val item = getModel<MemberData.PayWay>()
                // Tapping the selected item returns early, so one pay way stays selected.
                if (item.isSelected) return@onClick
                // Unchecks the old index before checking the new one, so onChecked leaves
                // payWayIndex at the newly tapped position.
                setChecked(mViewModel.payWayIndex, false)
                setChecked(modelPosition, !item.isSelected)
            }
            onChecked { position, isChecked, isAllChecked ->
                val item = getModel<MemberData.PayWay>(position)
                // Runs for both uncheck and check; the check comes last in each tap, so the final
                // value is the selected position.
                mViewModel.payWayIndex = position
                item.isSelected = isChecked
                notifyItemChanged(position)
            }
            onBind {
                getBinding<LayoutItemMemberPayBinding>().apply {
                    ivIcon.loadImage(context, getModel<MemberData.PayWay>().iconUrl)
                    tvName.text = getModel<MemberData.PayWay>().name
                    ivSelect.setImageResource(if (getModel<MemberData.PayWay>().isSelected) R.mipmap.ic_member_pay_select else R.mipmap.ic_member_pay_unselect)
                }
            }
        }
    }

    private fun initProtocol() {
        val memberBinding = mBind.layoutMember
        // A missing config counts as 0 (protocol hidden); 2 shows it pre-checked; any other value
        // shows it unchecked.
        when (val agreement = MMKVConstant.appConfigData?.vipAgreement ?: 0) {
            0 -> memberBinding.protocolLayout.gone()
            else -> {
                memberBinding.protocolLayout.visible()
                if (agreement == 2) {
                    memberBinding.protocolCheckBox.isChecked = true
                }
                memberBinding.protocolText.clickNoRepeat {
                    WebViewActivity.start(this@WelcomeUserActivity, "http://www.app.example/html/vip.html")
                }
            }
        }

    }

    private fun initStoreAdapter() {
        val storeList = mBind.layoutMember.storeList
        // Three columns, no divider.
        storeList.grid(3).setup {
            addType<MemberData.PayPrice>(R.layout.layout_item_member_store)
            R.id.ll_root.onClick {
                val item = getModel<MemberData.PayPrice>()
                if (item.isSelected) return@onClick
                // The same single-selection rule as the pay list, tracked through
                // priceIndex.
                setChecked(mViewModel.priceIndex, false)
                // Same unchecking order as the pay list, so priceIndex ends on the tapped item.
                setChecked(modelPosition, !item.isSelected)
            }
            onChecked { position, isChecked, isAllChecked ->
                val item = getModel<MemberData.PayPrice>(position)
                mViewModel.priceIndex = position
                item.isSelected = isChecked
                notifyItemChanged(position)
            }
            onBind {
                val item = getModel<MemberData.PayPrice>()
                getBinding<LayoutItemMemberStoreBinding>().apply {
                    memberInto.text = item.intro
                    val textColor = Color.parseColor(if (item.isSelected) "#62270B" else "#87736A")
                    val priceSize =
                        AutoSizeUtils.pt2px(this@WelcomeUserActivity, 30f)
                    if (item.isSelected) {
                        // The tag appears only when the first item is the selected one; every
                        // other bind hides it.
                        if (modelPosition == 0) {
                            memberTag.visible()
                        }
                        itemBg.setImageResource(R.mipmap.img_vip_item_selected_bg)
                        memberInto.visible()
                        SpanUtils.with(memberPrice).append("￥").setForegroundColor(textColor).append(item.price)
                            .setForegroundColor(textColor).setBold().setFontSize(priceSize, false).create()
                    } else {
                        memberTag.gone()
                        itemBg.setImageResource(R.mipmap.img_vip_item_unselect_bg)
                        // invisible keeps the intro's space, so the card height does not change
                        // with selection.
                        memberInto.inVisible()
                        SpanUtils.with(memberPrice).append("￥").setForegroundColor(textColor).append(item.price)
                            .setForegroundColor(textColor).setBold().setFontSize(priceSize, false).create()
                    }
                    memberName.setTextColor(textColor)
                    memberName.text = item.name
                    memberRemark.text = item.remark
                }
            }
        }
    }

    private fun loadAds() {
        // When ads are disabled or the user is ad-free, liveData is null and nothing is
        // observed.
        val liveData = mViewModel.getAdsConfig("yjg_hyycp")
        // Each ad config is passed to AdsManager, which loads the ad view into this activity.
        liveData?.observe(this) { adsConfigData ->
            AdsManager.loadAdsView(this, adsConfigData, callback = object : AdBaseCallback {
                override fun onError(code: Int?, message: String?, data: AdsConfigData?) {
                    // Errors are only forwarded to the default callback handling.
                    super.onError(code, message, data)
                }
            })
        }
    }

    private fun loadMemberInfo() {
        // Each emission replaces both lists and resets both selections.
        mViewModel.getMemberList("")?.observe(this) { data ->
            bindMemberData(mBind.layoutMember, data)
        }
    }

    private fun bindMemberData(memberBinding: ActivityMemberBinding, data: MemberData) {
        memberBinding.storeList.models = data.storeList
        // Checking item 0 fires onChecked, which sets priceIndex to 0 and marks that item
        // selected.
        memberBinding.storeList.bindingAdapter.setChecked(0, true)
        memberBinding.payList.models = data.payWayList
        memberBinding.payList.bindingAdapter.setChecked(0, true)
    }

    private fun handleLogin(data: LoginEventData) {
        // 全局配置信息
        MMKVConstant.appConfigData = null
        MMKVConstant.appUserData = null
        // 登录信息更新
        HttpManager.putHeader("sessionid", "")
        MMKVConstant.appConfigData = gson.fromJson(
            data.appConfigJson,
            AppConfigData::class.java
        )
        val appUserData = gson.fromJson(
            data.appUserJson,
            AppUserData::class.java
        )
        MMKVConstant.appUserData = appUserData
        // The new session header uses the sessionid parsed from the event's user JSON.
        HttpManager.putHeader("sessionid", appUserData.sessionid)
        UserSession.setUser(
            appUserData.user.id ?: ""
        )
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Light status bar icons, drawn over the full-screen layout.
        ImmersionBar.with(this, false).statusBarDarkFont(false).init()
    }

    override fun onBackPressed() {
        // Back is ignored at steps 0 and 1 because super is not called; at step 2 it opens
        // MainActivity and finishes.
        if (step == 2) {
            // 跳转首页
            navigateToMain()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveEventBus.get("LoginEventData", LoginEventData::class.java).removeObserver(loginObserver)
    }
    companion object {
        /**
         * Defaults to the current top activity as the launching context.
         */
        fun start(activity: Activity = ActivityUtils.getTopActivity()) {
            ActivityUtils.startActivity(activity, WelcomeUserActivity::class.java)
        }
    }
}
