/*
 * Checks the user centre, the ad setting, the about and report screens, and a few UI helper
 * classes. userCentre writes config and user data into MMKVConstant before launch and again before
 * a pause/resume, so the screen is expected to read them again on resume. Each click's result is
 * read with next(), which consumes one queued intent. publicHelpers uses the tab and window
 * helpers on their own, on a plain TabLayout and the activity window.
 */
package cn.cyroro.yjgsyxj

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.data.AppConfigData
import cn.cyroro.yjgsyxj.app.data.AppUserData
import cn.cyroro.yjgsyxj.app.data.User
import cn.cyroro.yjgsyxj.ui.activity.ADSettingActivity
import cn.cyroro.yjgsyxj.ui.activity.MemberActivity
import cn.cyroro.yjgsyxj.ui.activity.OtherActivity
import cn.cyroro.yjgsyxj.ui.activity.ReportPaintActivity
import cn.cyroro.yjgsyxj.ui.activity.SettingUserActivity
import cn.cyroro.yjgsyxj.ui.dialog.CameraSettingDialog
import cn.cyroro.yjgsyxj.vm.CameraViewModel
import com.daldero.library.ads.widget.WebViewActivity
import com.daldero.module.user.ui.LoginWXActivity
import com.daldero.module.user.ui.UserInfoActivity
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.zylib.onlinelibrary.activity.FeedChatActivity
import com.zylib.onlinelibrary.activity.MessageChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ui.tab.TabIndicatorStyle
import ui.tabtext.TabTextStyler
import ui.window.ActivityWindowHelper

class SettingsJobTest : AppTest() {

    /**
     * A fixed VIP date and contact ID let the VIP hint and the chat rows be checked against known
     * values.
     */
    private fun config(guest: Int, vip: Int = 0) = AppConfigData(_isGuest = guest, vipIsValid = vip, vipTime = "2030-01-01",
        _isEnabledVip = 1, _isEnabledVipLogin = 0, _isShowAd = 1, _isShowSplash = 1, _isShowSplash2 = 0, theWeixinContact = "kefu01")

    /**
     * Reads the text of the standard message view inside the latest toast; it is null when there
     * is no toast.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun next() = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun userCentre() {
        MMKVConstant.appConfigData = config(guest = 1)
        MMKVConstant.appUserData = AppUserData(1, "s1", User("7", 1, "游客7"))
        val controller = launch(SettingUserActivity::class.java)
        val a = controller.get()
        idle()
        // The guest flag is 1, so the name is shown with the guest prefix.
        assertEquals("游客:游客7", a.mBind.userNameText.text.toString())
        assertEquals("ID：7", a.mBind.userIdText.text.toString())
        assertEquals("未开通VIP", a.mBind.vipTimeHintText.text.toString())
        a.mBind.vipLayout.performClick()
        assertEquals(MemberActivity::class.java.name, next().component!!.className)
        a.mBind.userSettingLayout.performClick()
        assertEquals(LoginWXActivity::class.java.name, next().component!!.className)
        val list: RecyclerView = a.mBind.list
        // Lays the list out by hand at a tall size so that all six rows get view holders;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val opened = (0 until 6).map { i ->
            list.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            // Pairs each opened activity with its url extra, or else the last element of its args
            // array, or null when it has neither.
            next().let { it.component!!.className to (it.getStringExtra("url") ?: it.getStringArrayExtra("args")?.last()) }
        }
        assertEquals(listOf(MessageChatActivity::class.java.name to "kefu01", OtherActivity::class.java.name to null,
            FeedChatActivity::class.java.name to "kefu01",
            WebViewActivity::class.java.name to "http://www.company.example/html/eula_yjgsyxj.html",
            WebViewActivity::class.java.name to "http://www.company.example/html/privacy_yjgsyxj.html",
            ADSettingActivity::class.java.name to null), opened)
        // A registered VIP config; after resume, the screen shows vipTime and the account row
        // opens the info screen.
        MMKVConstant.appConfigData = config(guest = 0, vip = 1)
        MMKVConstant.appUserData = AppUserData(1, "s2", User("8", 0, "用户1234"))
        controller.pause().resume()
        assertEquals("用户1234", a.mBind.userNameText.text.toString())
        assertEquals("2030-01-01", a.mBind.vipTimeHintText.text.toString())
        a.mBind.userSettingLayout.performClick()
        assertEquals(UserInfoActivity::class.java.name, next().component!!.className)
    }

    @Test
    fun adSetting() {
        val a = launch(ADSettingActivity::class.java).get()
        val switch = a.findViewById<SwitchCompat>(R.id.switch_compat)
        assertTrue(switch.isChecked)
        // Turning the switch off is written to MMKV, and a relaunched screen reads it back as
        // unchecked.
        switch.performClick()
        assertFalse(MMKVConstant.appAdSetting)
        val again = launch(ADSettingActivity::class.java).get()
        assertFalse(again.findViewById<SwitchCompat>(R.id.switch_compat).isChecked)
        // The dialog gets the view model's settings list and an empty callback; idle lets XPopup
        // inflate it.
        val dialog = CameraSettingDialog(again, CameraViewModel().settings.toMutableList()) {}
        XPopup.Builder(again).asCustom(dialog).show()
        idle()
        val rows = dialog.findViewById<RecyclerView>(R.id.rlv_camera_setting)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 2000)
        val delay = (0 until rows.childCount).map { rows.getChildAt(it) }.first { findText(it, "拍照延时") != null }
        // With the ad setting off, the delay row hides its tv_setting_like view.
        assertEquals(View.GONE, delay.findViewById<View>(R.id.tv_setting_like).visibility)
    }

    @Test
    fun otherAndReport() {
        val other = launch(OtherActivity::class.java).get()
        assertNotNull(findText(decor(other), "关于我们"))
        // The first child of the title bar acts as back and finishes the screen.
        other.mBind.titleBar.getChildAt(0).performClick()
        assertTrue(other.isFinishing)
        launch(OtherActivity::class.java)
        // start() only queues the intent; launching with next() opens the screen with that intent.
        ReportPaintActivity.start()
        val report = launch(ReportPaintActivity::class.java, next()).get()
        val number = report.findViewById<TextView>(R.id.et_input_number)
        val text = report.findViewById<TextView>(R.id.et_input_text)
        // Each send waits 600 ms to get past the repeat guard, then idles so the toast is posted.
        val send = { Thread.sleep(600); report.mBind.confirmButton.performClick(); idle() }
        // A 10-digit number is rejected even though the text is valid; next, an 11-digit number
        // with three-character text fails the length rule; then seven characters pass.
        number.text = "1380013800"; text.text = "很长的反馈内容"
        send()
        assertEquals("手机号码格试不正确，请重新输入!", toast())
        number.text = "13800138000"; text.text = "太短了"
        send()
        assertEquals("反馈内容必须7个字以上，请完整描述诉求!", toast())
        assertFalse(report.isFinishing)
        text.text = "很长的反馈内容"
        send()
        assertEquals("您的反馈已提交!后续将有客服联系您，请保持电话畅通!", toast())
        assertTrue(report.isFinishing)
    }

    @Test
    fun publicHelpers() {
        val a = launch(OtherActivity::class.java).get()
        val tabs = TabLayout(a).apply { repeat(3) { addTab(newTab().setText("T$it")) } }
        a.setContentView(tabs)
        val style = object : TabIndicatorStyle() {
            override fun apply() {
                indicatorColor(Color.RED).indicatorGravity(TabLayout.INDICATOR_GRAVITY_TOP).indicatorHeight(6).indicatorWidth(40)
            }
        }
        // The style is bound before apply() so that the indicator settings act on this layout.
        style.bindTabLayout(tabs)
        style.apply()
        assertEquals(TabLayout.INDICATOR_GRAVITY_TOP, tabs.tabIndicatorGravity)
        // Normal text is 12 sp and selected text is 18 sp; tab 0 starts out selected.
        TabTextStyler().apply { bindTabLayout(tabs) }.normalTextSize(12f).selectTextSize(18f).applyTextStyle()
        idle()
        val view = { i: Int -> tabs.getTabAt(i)!!.customView as TextView }
        // textSize is in pixels, so each expected size is sp times scaledDensity, for example 18 ×
        // scaledDensity for the selected tab.
        val sp = a.resources.displayMetrics.scaledDensity
        assertEquals("T1", view(1).text.toString())
        assertEquals(18f * sp, view(0).textSize)
        tabs.getTabAt(1)!!.select()
        assertEquals(12f * sp, view(0).textSize)
        assertEquals(18f * sp, view(1).textSize)
        // The helper is given a ContextWrapper, and the assert expects it to reach the activity
        // through it.
        ActivityWindowHelper.setOrientation(android.content.ContextWrapper(a), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, ActivityWindowHelper.getOrientation(a))
        ActivityWindowHelper.enterFullScreen(a)
        assertTrue(a.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0)
        ActivityWindowHelper.exitFullScreen(a)
        assertTrue(a.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == 0)
    }
}
