/*
 * Runs a membership purchase screen with two grid lists, one of price plans and one of payment
 * ways. Each list keeps one selected item, and its position is copied into the view model's
 * priceIndex and payWayIndex. The confirm button takes those positions through the agreement and
 * login checks, resolves them to items through the adapters, and asks the view model to create an
 * order from the items' ids. The order reply either sends a WeChat pay request or opens a payment
 * web page, and it sets orderPending. The order-state query run in every onResume uses that flag
 * to choose between a success dialog, a retry dialog or a no-record dialog.
 */
package cn.cyroro.yjgsyxj.ui.activity

import app.util.trackEvent
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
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
import com.daldero.library.ads.widget.WebViewActivity
import com.daldero.module.user.ui.LoginWXActivity
import imageloader.loadImage
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.grid
import me.hgj.mvvmhelper.ext.inVisible
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.util.decoration.DividerOrientation
import me.jessyan.autosize.utils.AutoSizeUtils

class MemberActivity : BaseActivity<MemberViewModel, ActivityMember2Binding>() {
    /**
     * Lazy, so the WeChat API object is built the first time a pay request is sent, not when the
     * screen opens.
     */
    private val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
    }

    companion object {
        /**
         * The default arguments are evaluated at each call, so the top activity at that moment is
         * used as the Intent's context, and an empty scheme is stored when none is given.
         */
        fun start(activity: Activity = ActivityUtils.getTopActivity(), scheme: String = "") {
            val intent = Intent(activity, MemberActivity::class.java)
            intent.putExtra("scheme", scheme)
            ActivityUtils.startActivity(intent)
        }
    }


    /**
     * storeIndex and payIndex here are the item ids that checkAndPay passes in, not list
     * positions. If the view model returns null, nothing is observed and no payment starts.
     */
    private fun createOrder(storeIndex: Int, payIndex: Int, scheme: String) {
        mViewModel.createMemberOrder(storeIndex, payIndex, scheme)?.observe(this) { createOrderData ->
            "camera_app_member_click_vip_create".trackEvent(this@MemberActivity)
            // WeChat pay parameters take precedence, and payUrl is used only when payParam is
            // null.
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
                // Setting orderPending marks the next onResume query as the result of this order,
                // which happens when the user comes back from WeChat or the pay page.
                mViewModel.orderPending = true
            } else if (createOrderData.payUrl != null) {
                PayWebViewActivity.start(this@MemberActivity, createOrderData.payUrl)
                mViewModel.orderPending = true
            } else {
                ToastUtils.showShort("支付信息错误！")
            }
        }
    }

    private fun initPayAdapter() {
        mBind.payRecyclerView.grid(2).divider {
            orientation = DividerOrientation.GRID
            setDivider(60, true)
        }.setup {
            addType<MemberData.PayWay>(R.layout.layout_item_member_pay)
            R.id.ll_root.onClick {
                val model = getModel<MemberData.PayWay>()
                // Tapping the item that is already selected does nothing, so a tap can never leave
                // the grid with nothing selected.
                if (model.isSelected) return@onClick
                // The index held by viewModel goes through setChecked before the tapped position does.
                this@setup.setChecked(mViewModel.payWayIndex, false)
                // Here !model.isSelected is always true because of the early return. The order
                // leaves the tapped position as the last write: with 0 selected and 1 tapped,
                // payWayIndex becomes 0 and then 1.
                this@setup.setChecked(modelPosition, !model.isSelected)
            }
            // (position, checked, allChecked)
            onChecked { position, checked, _ ->
                val model: MemberData.PayWay = getModel(position)
                // This runs for checked and unchecked positions alike, and payWayIndex gets the
                // position either way.
                mViewModel.payWayIndex = position
                // The flag is stored on the model and the row is refreshed, so onBind redraws the
                // select icon from it.
                model.isSelected = checked
                notifyItemChanged(position)
            }
            onBind {
                val binding = getBinding<LayoutItemMemberPayBinding>()
                val model = getModel<MemberData.PayWay>()
                binding.ivIcon.loadImage(context, model.iconUrl)
                binding.tvName.text = model.name
                binding.ivSelect.setImageResource(if (model.isSelected) R.mipmap.ic_member_pay_select else R.mipmap.ic_member_pay_unselect)
            }
        }
    }

    private fun initProtocol() {
        // 0: no agreement shown, 2: agreement shown and pre-checked
        val isForceAgree = MMKVConstant.appConfigData?.vipAgreement ?: 0
        // A missing config or flag counts as 0, which hides the agreement row.
        if (isForceAgree == 0) {
            mBind.protocolLayout.gone()
        } else {
            mBind.protocolLayout.visible()
            // Any other non-zero value, such as 1, shows the box unchecked, so the user must tick
            // it before checkAndPay lets an order through.
            if (isForceAgree == 2) {
                mBind.protocolCheckBox.isChecked = true
            }
            mBind.protocolText.clickNoRepeat {
                WebViewActivity.start(
                    this@MemberActivity,
                    "http://www.vipsite.example/html/yjgsyxj_vip.html"
                )
            }
        }
    }

    private fun initStoreAdapter() {
        mBind.storeRecyclerView.grid(3).setup {
            addType<MemberData.PayPrice>(R.layout.layout_item_member_store)
            R.id.ll_root.onClick {
                // The tracked name carries the tapped position, so the third tile logs
                // camera_app_member_click_2. It is logged even when that tile is already selected,
                // because it runs before the early return.
                String.format("camera_app_member_click_%d", modelPosition).trackEvent(this@MemberActivity)
                val model = getModel<MemberData.PayPrice>()
                if (model.isSelected) return@onClick
                this@setup.setChecked(mViewModel.priceIndex, false)
                this@setup.setChecked(modelPosition, !model.isSelected)
            }

            // (position, checked, allChecked)
            onChecked { position, checked, _ ->
                val model: MemberData.PayPrice = getModel(position)
                // As with the payment grid, unchecking the old position and then checking the new
                // one leaves priceIndex at the tapped position.
                mViewModel.priceIndex = position
                model.isSelected = checked
                notifyItemChanged(position)
            }
            onBind {
                val binding = getBinding<LayoutItemMemberStoreBinding>()
                val model = getModel<MemberData.PayPrice>()
                binding.memberInto.text = model.intro
                // One colour serves both the price and the name, darker while the tile is
                // selected.
                val priceColor = Color.parseColor(if (model.isSelected) "#62270B" else "#87736A")
                // Converts 30 pt to pixels for the current screen. Passing false to setFontSize
                // makes SpanUtils read it as pixels, not sp.
                val priceTextSize = AutoSizeUtils.pt2px(this@MemberActivity, 30.0F)
                if (model.isSelected) {
                    // The tag is made visible only for the first plan while it is selected.
                    if (modelPosition == 0) {
                        binding.memberTag.visible()
                    }
                    binding.itemBg.setImageResource(R.mipmap.img_vip_item_selected_bg)
                    binding.memberInto.visible()
                    SpanUtils.with(binding.memberPrice)
                        .append("￥").setForegroundColor(priceColor)
                        .append(model.price).setForegroundColor(priceColor).setBold().setFontSize(priceTextSize, false)
                        .create()
                } else {
                    binding.memberTag.gone()
                    binding.itemBg.setImageResource(R.mipmap.img_vip_item_unselect_bg)
                    // inVisible rather than gone, so the intro keeps its space in an unselected
                    // tile.
                    binding.memberInto.inVisible()
                    SpanUtils.with(binding.memberPrice)
                        .append("￥").setForegroundColor(priceColor)
                        .append(model.price).setForegroundColor(priceColor).setBold().setFontSize(priceTextSize, false)
                        .create()
                }
                binding.memberName.setTextColor(priceColor)
                binding.memberName.text = model.name
                binding.memberRemark.text = model.remark
            }
        }
    }

    private fun loadAds() {
        val model = mViewModel
        // Ad config is requested only when ads are enabled and the user is not ad-free.
        // Otherwise adsData is null and nothing is observed.
        val adsData = model.getAdsConfig("yjg_hyycp")
        // Each config value that is delivered loads an ad view into this activity. The callback
        // only passes errors on to the default handling.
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
                    }
                })
        }
    }

    private fun observeMemberData() {
        // If the view model returns null, the lists stay as they are.
        mViewModel.getMemberList()?.observe(this) { memberData ->
            mBind.storeRecyclerView.models = memberData.storeList
            // setChecked goes through onChecked, so priceIndex and payWayIndex are reset to 0 and
            // the first tile of each grid is drawn selected.
            mBind.storeRecyclerView.bindingAdapter.setChecked(0, true)
            mBind.payRecyclerView.models = memberData.payWayList
            mBind.payRecyclerView.bindingAdapter.setChecked(0, true)
        }
    }

    /**
     * storeIndex and payIndex are adapter positions. An order is created only if the agreement
     * check, the login check and item lookup all pass.
     */
    private fun checkAndPay(storeIndex: Int, payIndex: Int, scheme: String = "") {
        val appConfigData = MMKVConstant.appConfigData
        // When appConfigData is null, null != 0 holds, so the checkbox is also required in that
        // case.
        if (appConfigData?.vipAgreement != 0 && !mBind.protocolCheckBox.isChecked) {
            ToastUtils.showShort("请先阅读并同意会员服务条款!")
            return
        }

        val appConfig = MMKVConstant.appConfigData
        // Guest users flagged by isEnabledVipLogin() are sent to WeChat login, and no order is
        // created.
        if (appConfig?.isEnabledVipLogin() == true) {
            LoginWXActivity.start()
            return
        }

        val storeAdapter = mBind.storeRecyclerView.bindingAdapter
        // Turns an adapter position into a plan whether it falls on a header, a footer or a model.
        // A position past the model list gives null through getOrNull, and an item of another type
        // gives null through as?.
        val selectedStoreItem = when {
            storeAdapter.isHeader(storeIndex) -> {
                storeAdapter.headers[storeIndex] as? MemberData.PayPrice
            }

            storeAdapter.isFooter(storeIndex) -> {
                // Worked example: storeIndex 7 with headerCount = 2 and modelCount = 4 reads footers[1].
                val realPos = storeIndex - storeAdapter.headerCount - storeAdapter.modelCount
                storeAdapter.footers[realPos] as? MemberData.PayPrice
            }

            else -> {
                (storeAdapter.models
                    ?.getOrNull(storeIndex - storeAdapter.headerCount)) as? MemberData.PayPrice
            }
        }

        val payAdapter = mBind.payRecyclerView.bindingAdapter
        // Same lookup as for the plans, applied to the payment-way adapter.
        val selectedPayItem = when {
            payAdapter.isHeader(payIndex) -> {
                payAdapter.headers[payIndex] as? MemberData.PayWay
            }

            payAdapter.isFooter(payIndex) -> {
                val realPos = payIndex - payAdapter.headerCount - payAdapter.modelCount
                payAdapter.footers[realPos] as? MemberData.PayWay
            }

            else -> {
                (payAdapter.models
                    ?.getOrNull(payIndex - payAdapter.headerCount)) as? MemberData.PayWay
            }
        }

        // If either item cannot be resolved, both lists are reloaded and reset to their first
        // items, and the user has to tap confirm again.
        if (selectedStoreItem == null || selectedPayItem == null) {
            observeMemberData()
            return
        }

        // Only the ids go to createOrder, and the positions are dropped here.
        createOrder(selectedStoreItem.id, selectedPayItem.id, scheme)
    }

    private fun showOrderResult(data: QueryOrderData) {
        // Status 1 counts as paid. Confirming the dialog closes the screen.
        if (data.orderStatus == 1) {
            "camera_welcome_user_click_create_vip_success".trackEvent(this)
            mViewModel.orderPending = false
            XPopup.Builder(ActivityUtils.getTopActivity()).asConfirm(
                "支付成功",
                "恭喜您，本次成功开通" + getStringExt(R.string.app_name) + "[VIP]"
            ) {
                finish()
            }
                .show()
        } else if (mViewModel.orderPending) {
            mViewModel.orderPending = false
            XPopup.Builder(ActivityUtils.getTopActivity()).asConfirm(
                "支付失败",
                "如果您已付费成功，请手动刷新",
                "取消",
                "刷新",
                {
                    // The flag is set again before the new query, so a second unpaid result shows
                    // this retry dialog again and not the no-record one.
                    mViewModel.orderPending = true
                    mViewModel.queryOrderState()?.observe(this@MemberActivity) { showOrderResult(it) }
                },
                {}, false)
                .show()
        } else {
            XPopup.Builder(ActivityUtils.getTopActivity()).asConfirm(
                "支付失败",
                String.format("查无付费成功记录，有疑问请联系：%s", "2222222")
            ) {
            }
                .show()
        }

    }

    override fun initView(bundle: Bundle?) {
        "camera_app_member".trackEvent(this)
        // The adapters are set up before observeMemberData, so the setChecked calls in its
        // observer find onChecked handlers in place.
        initStoreAdapter()
        initPayAdapter()
        observeMemberData()
        initProtocol()
        loadAds()
    }

    override fun onLoadData() {}

    override fun onResume() {
        // Sets up the immersive status bar before the base resume, with title_close as the view
        // placed below the status bar.
        ImmersionBar.with(this, false).titleBar(R.id.title_close).init()
        super.onResume()
        // Runs on every resume, including the first display of the screen and each return from
        // WeChat or the pay web page.
        mViewModel.queryOrderState()?.observe(this@MemberActivity) { queryOrderData ->
            showOrderResult(queryOrderData)
        }
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.cancelCountDown()
    }

    override fun isTitleBarVisible(): Boolean {
        return false
    }

    override fun getLoadingView(): View? {
        return null
    }

    override fun onBindViewClick() {
        mBind.closeIcon.clickNoRepeat {
            finish()
        }
        mBind.createConfirmButton.clickNoRepeat {
            "camera_app_member_click_vip".trackEvent(this@MemberActivity)
            // Sends the positions currently selected in the view model, with an empty scheme.
            checkAndPay(mViewModel.priceIndex, mViewModel.payWayIndex, "")
        }
    }


}
