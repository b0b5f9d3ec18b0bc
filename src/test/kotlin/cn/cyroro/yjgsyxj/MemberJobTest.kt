/*
 * Exercises the membership purchase flow against BackendServer. It covers MemberActivity's plan
 * and pay-way lists, the order request, the pay web page, the refresh-to-confirm step and the VIP
 * effects afterwards. It also checks the agreement checkbox and the login gate, both driven by
 * server config flags, and the same purchase made from WelcomeUserActivity's panel. Each test
 * starts with guest(), which stores a fresh config, so a change to BackendServer.configFlags takes
 * effect only after guest() runs again. Requests are checked through BackendServer.received, which
 * returns the JSON bodies the app sent to a path.
 */
package cn.cyroro.yjgsyxj

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.data.CameraPreviewData
import cn.cyroro.yjgsyxj.databinding.LayoutItemMemberPayBinding
import cn.cyroro.yjgsyxj.databinding.LayoutItemMemberStoreBinding
import cn.cyroro.yjgsyxj.ui.activity.MemberActivity
import cn.cyroro.yjgsyxj.ui.activity.PayWebViewActivity
import cn.cyroro.yjgsyxj.ui.activity.TakePreViewActivity
import cn.cyroro.yjgsyxj.ui.activity.WelcomeUserActivity
import cn.cyroro.yjgsyxj.vm.WelcomeViewModel
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.widget.WebViewActivity
import com.daldero.module.user.ui.LoginWXActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MemberJobTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** What WelcomeActivity runs behind the expiry check: the ad SDK ready, a guest session and the stored config. */
    private fun guest() {
        // Posts a current timestamp as the ad-init result, which the app's ad flows treat as a
        // ready SDK.
        AdsManager.initAdsResult.postValue(System.currentTimeMillis())
        val vm = WelcomeViewModel()
        vm.getAppConfig()
        waitUntil { vm.welcomeStatus.value == true }
    }

    private fun item(list: RecyclerView, i: Int): View {
        // Adapters bind their rows asynchronously, so this waits until child i exists; a child
        // index equals the adapter position only while the list is unscrolled.
        waitUntil { list.childCount > i }
        return list.getChildAt(i)
    }

    private fun store(list: RecyclerView, i: Int) = LayoutItemMemberStoreBinding.bind(item(list, i))

    /**
     * Reads the selection from the drawable resource the check icon was created from, because
     * selection is shown by swapping that drawable.
     */
    private fun payOn(list: RecyclerView, i: Int) =
        shadowOf(LayoutItemMemberPayBinding.bind(item(list, i)).ivSelect.drawable).createdFromResId == R.mipmap.ic_member_pay_select

    /**
     * Searches the view tree depth-first and returns the first WebView found, or null when the
     * tree has none.
     */
    private fun webView(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    @Test
    fun choosePlanPayOnWebPageThenPaid() {
        guest()
        val controller = launch(MemberActivity::class.java)
        val bind = controller.get().mBind
        // With no vipAgreement flag set, the agreement row stays hidden.
        assertEquals(View.GONE, bind.protocolLayout.visibility)
        assertEquals(View.VISIBLE, store(bind.storeRecyclerView, 0).memberInto.visibility)
        // The first pay way starts out selected.
        assertTrue(payOn(bind.payRecyclerView, 0))
        // The click goes to the ll_root view inside the row, not to the row's root view.
        store(bind.storeRecyclerView, 1).root.findViewById<View>(R.id.ll_root).performClick()
        item(bind.payRecyclerView, 1).performClick()
        idle()
        // Picking plan 1 hides plan 0's marker as INVISIBLE, not GONE, so the row keeps its size.
        assertEquals(View.INVISIBLE, store(bind.storeRecyclerView, 0).memberInto.visibility)
        assertEquals("￥68", store(bind.storeRecyclerView, 1).memberPrice.text.toString())
        assertFalse(payOn(bind.payRecyclerView, 0))
        assertTrue(payOn(bind.payRecyclerView, 1))
        // Opening the screen reports an ad view under this key; the ad content then appears in the
        // window.
        assertTrue(BackendServer.received("api/ad/viewAd").any { it["key"].asString == "yjg_hyycp" })
        waitUntil { findText(decor(controller.get()), "广告") != null }

        bind.createConfirmButton.performClick()
        // The order is created asynchronously; peek leaves the intent queued so the next line can
        // take it.
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PayWebViewActivity::class.java.name, intent.component!!.className)
        val order = BackendServer.received("api/pay/createOrder").single()
        // The second plan and the second pay way chosen above are both sent as ID 2 with the data
        // this server serves.
        assertEquals(2, order["payPriceId"].asInt)
        assertEquals(2, order["payWayId"].asInt)
        val url = intent.getStringExtra("url")!!
        // The member screen is stopped while the pay page is in front, so returning goes through
        // restart() and resume() as it would on a device.
        controller.pause().stop()
        val web = launch(PayWebViewActivity::class.java, intent)
        assertEquals(url, shadowOf(webView(decor(web.get()))).lastLoadedUrl)
        web.pause().stop().destroy()
        controller.restart().resume()

        waitUntil { findText(decor(controller.get()), "刷新") != null }
        // The order number is the last path segment of the pay URL; marking it paid makes the next
        // status query report success.
        BackendServer.markPaid(url.substringAfterLast("/"))
        findText(decor(controller.get()), "刷新")!!.performClick()
        waitUntil { findText(decor(controller.get()), "支付成功") != null }
        assertEquals(1, MMKVConstant.appConfigData!!.vipIsValid)
        // Now that the user is VIP, the history toggle flips historySave directly and opens no
        // member screen; the null at the end proves no activity was started.
        val preview = launch(TakePreViewActivity::class.java, Intent(app, TakePreViewActivity::class.java)
            .putExtra("data", CameraPreviewData(0, File("x.jpg")))).get()
        val history = MMKVConstant.historySave
        preview.mBind.rlVipHistorySave.performClick()
        assertEquals(!history, MMKVConstant.historySave)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun agreementAndGuestLogin() {
        // The asserts show how the flag works: 1 shows the agreement unchecked and 2 shows it
        // already checked.
        BackendServer.configFlags["vipAgreement"] = 1
        guest()
        var bind = launch(MemberActivity::class.java).get().mBind
        item(bind.storeRecyclerView, 0)
        assertEquals(View.VISIBLE, bind.protocolLayout.visibility)
        assertFalse(bind.protocolCheckBox.isChecked)
        bind.createConfirmButton.performClick()
        idle()
        assertNotNull(findText(ShadowToast.getLatestToast().view!!, "请先阅读并同意会员服务条款!"))
        // The previous click fell inside the 500 ms repeat window, so the test waits before
        // clicking again.
        Thread.sleep(510)
        bind.protocolText.performClick()
        assertEquals(WebViewActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        BackendServer.configFlags["vipAgreement"] = 2
        BackendServer.configFlags["isEnabledVipLogin"] = 1
        guest()
        bind = launch(MemberActivity::class.java).get().mBind
        item(bind.storeRecyclerView, 0)
        assertTrue(bind.protocolCheckBox.isChecked)
        Thread.sleep(510)
        bind.createConfirmButton.performClick()
        // With isEnabledVipLogin set to 1, a guest is sent to login before any order exists, so no
        // createOrder request is made.
        assertEquals(LoginWXActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(BackendServer.received("api/pay/createOrder").isEmpty())
    }

    @Test
    fun welcomePanelPaysWithWeChat() {
        guest()
        val controller = launch(WelcomeUserActivity::class.java)
        val bind = controller.get().mBind
        // Two clicks on next move the welcome pages on to the member panel.
        bind.btnNext.performClick()
        bind.btnNext.performClick()
        assertEquals(View.VISIBLE, bind.layoutMember.root.visibility)
        assertEquals("￥19.9", store(bind.layoutMember.storeList, 0).memberPrice.text.toString())
        assertTrue(payOn(bind.layoutMember.payList, 0))
        bind.layoutMember.createConfirmButton.performClick()
        // This pay way starts no activity; the test waits for orderPending, then pauses and
        // resumes the screen as if returning from the payment app, which brings up the refresh
        // prompt.
        waitUntil { controller.get().mViewModel.orderPending }
        controller.pause().resume()
        waitUntil { findText(decor(controller.get()), "刷新") != null }
        // payWayId 1 is the first pay way, which was left selected.
        assertEquals(1, BackendServer.received("api/pay/createOrder").single()["payWayId"].asInt)
        assertNull(shadowOf(app).nextStartedActivity)
        // There is no pay URL in this path, so the order number is taken from the last status
        // query the app sent.
        BackendServer.markPaid(BackendServer.received("api/pay/queryOrder").last()["orderNo"].asString)
        findText(decor(controller.get()), "刷新")!!.performClick()
        waitUntil { findText(decor(controller.get()), "支付成功") != null }
        assertEquals(1, MMKVConstant.appConfigData!!.vipIsValid)
    }
}
