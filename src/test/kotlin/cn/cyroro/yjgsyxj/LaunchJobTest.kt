/*
 * Walks the app's start-up paths under Robolectric against BackendServer: a first launch through
 * the consent dialog, a returning launch with a second splash and failing splash ads, and the
 * onboarding pager. It also covers the splash shown on return from background and press-back-twice
 * to exit. Ad requests are read back as the slot keys the server got on its viewAd path. Started
 * screens are read from the application's started-activity queue. Choreographer frames are paused
 * so animations advance with the looper clock.
 */
package cn.cyroro.yjgsyxj

import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.View
import android.widget.TextView
import app.network.HttpManager
import backend.BackendServer
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.data.AppConfigData
import cn.cyroro.yjgsyxj.ui.activity.WelcomeActivity
import cn.cyroro.yjgsyxj.ui.activity.WelcomeAdActivity
import cn.cyroro.yjgsyxj.ui.activity.WelcomeUserActivity
import cn.cyroro.yjgsyxj.ui.activity.main.MainActivity
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.widget.WebViewActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

class LaunchJobTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun adKeys() = BackendServer.received("api/ad/viewAd").map { it["key"].asString }

    /**
     * Each call consumes the intent it returns; null when none is queued.
     */
    private fun started() = shadowOf(app).nextStartedActivity?.component?.className

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true) // animator frames run as the looper clock advances, not all at once

    @Test
    fun firstLaunch() {
        // A known ANDROID_ID, expected back later as the adrid request header.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1d")
        val activity = launch(WelcomeActivity::class.java).get()
        idle()
        val content = activity.findViewById<TextView>(R.id.tv_content)
        assertTrue(content.text.contains(app.getString(R.string.app_name)))
        // Each clickable span in the consent text must open WebViewActivity; clicking them in
        // order collects the two agreement URLs.
        val urls = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.map {
            it.onClick(content)
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            intent.getStringExtra("url")
        }
        assertEquals(listOf("http://www.appvendor.example/html/eula.html", "http://www.appvendor.example/html/privacy.html"), urls)
        assertEquals("不同意", activity.findViewById<TextView>(R.id.btn_disagree).text)
        // Agreeing clears the first-run flag, closes the dialog, sets request headers and
        // registers the ad log receiver on an action built from the package name.
        activity.findViewById<View>(R.id.btn_agree).performClick()
        assertFalse(MMKVConstant.firstApp)
        assertNull(findText(decor(activity), "同意"))
        assertEquals("a1d", HttpManager.headers["adrid"])
        assertTrue(shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction("${app.packageName}_ads_log") })
        waitUntil { MMKVConstant.appOaid.isNotEmpty() }
        AdsManager.initAdsResult.postValue(System.currentTimeMillis())
        waitUntil { MMKVConstant.modelList.isNotEmpty() }
        assertTrue(activity.mBind.progressBar.progress > 0)
        // A first launch ends with a guest config and a guest user, whose session id becomes the
        // sessionid header.
        assertTrue(MMKVConstant.appConfigData!!.getIsGuest() && MMKVConstant.appUserData!!.user.nickName.startsWith("游客"))
        assertEquals(HttpManager.headers["sessionid"], MMKVConstant.appUserData!!.sessionid)
        waitUntil { findText(activity.mBind.flAdRoot, "广告") != null }
        waitUntil { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, started())
        assertEquals(listOf("yjg_qdkp"), adKeys())
    }

    @Test
    fun returningLaunchWithSecondSplashAndAdError() {
        MMKVConstant.firstApp = false
        BackendServer.configFlags += mapOf("isEnabledSplash2" to 1, "isEnabledWelcomeVip" to 1)
        // With the first splash slot served empty, the launch also requests ydl_kp2, whose ad then
        // shows.
        BackendServer.emptySlots += "yjg_qdkp"
        val welcome = launch(WelcomeActivity::class.java)
        val activity = welcome.get()
        idle()
        assertNull(findText(decor(activity), "同意"))
        AdsManager.initAdsResult.postValue(System.currentTimeMillis())
        waitUntil { findText(activity.mBind.flAdRoot, "广告") != null }
        assertEquals(listOf("yjg_qdkp", "ydl_kp2"), adKeys())
        waitUntil { activity.isFinishing }
        // With these config flags, the returning launch goes on to WelcomeUserActivity rather than
        // MainActivity.
        assertEquals(WelcomeUserActivity::class.java.name, started())
        welcome.pause().stop().destroy()
        BackendServer.failingPaths += "api/ad/viewAd" // a failed splash config request moves on too
        // Its splash request fails outright, and the launch still ends at WelcomeUserActivity.
        val again = launch(WelcomeActivity::class.java).get()
        AdsManager.initAdsResult.postValue(System.currentTimeMillis())
        waitUntil { again.isFinishing }
        assertEquals(WelcomeUserActivity::class.java.name, started())
        val ad = launch(WelcomeAdActivity::class.java).get()
        waitUntil { ad.isFinishing }
    }

    @Test
    fun onboarding() {
        RuntimeEnvironment.setFontScale(1.5f) // a large system font; the app's screens keep scale 1.0
        val activity = launch(WelcomeUserActivity::class.java).get()
        // 10sp and 10dp must match: at the 1.5 system scale, 10sp would be 15dp, so equality shows
        // the screen kept scale 1.0.
        activity.resources.displayMetrics.let { assertEquals(TypedValue.applyDimension(COMPLEX_UNIT_DIP, 10f, it), TypedValue.applyDimension(COMPLEX_UNIT_SP, 10f, it)) }
        val banner = activity.findViewById<Banner<*, *>>(R.id.banner)
        val next = activity.findViewById<View>(R.id.btn_next)
        // Back is ignored on the pager's first page: the screen stays open and the page stays 0.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(0, banner.currentItem)
        next.performClick()
        assertEquals(1, banner.currentItem)
        // welcomeUser is true after the first page and false once the member layout replaces the
        // banner.
        assertTrue(MMKVConstant.welcomeUser)
        next.performClick()
        assertEquals(View.VISIBLE, activity.mBind.layoutMember.root.visibility)
        assertEquals(View.GONE, banner.visibility)
        assertFalse(MMKVConstant.welcomeUser)
        activity.mBind.layoutMember.closeImage.performClick()
        assertEquals(MainActivity::class.java.name, started())
        assertTrue(activity.isFinishing)
        activity.onBackPressed()
        assertEquals(MainActivity::class.java.name, started())
    }

    @Test
    fun returnFromBackground() {
        // Ads and the first splash are on, the second splash is off, and the back time is 1000;
        // the sleeps below treat it as milliseconds.
        MMKVConstant.appConfigData = AppConfigData(_isEnabledVip = 1, _isEnabledVipLogin = 0, _isShowAd = 1, _isShowSplash = 1,
            _isShowSplash2 = 0, _isSplashBackTime = 1000)
        // Zeroing the library's foreground count lets the stops below count as the app leaving the
        // foreground.
        Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null).let { lc ->
            lc.javaClass.getDeclaredField("mForegroundCount").apply { isAccessible = true }.setInt(lc, 0) // earlier tests' activities count in the library
        }
        AdsManager.initAdsResult.postValue(System.currentTimeMillis())
        val main = launch(MainActivity::class.java)
        waitUntil { "yjg_syyxcp" in adKeys() }
        shadowOf(app).clearNextStartedActivities()
        main.pause().stop().restart().resume()
        // An immediate return, well under the back time, starts nothing.
        assertNull(started())
        main.pause().stop()
        // 1100 ms in the background passes the back time of 1000, so the return starts
        // WelcomeAdActivity.
        Thread.sleep(1100)
        main.restart().resume()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WelcomeAdActivity::class.java.name, intent.component!!.className)
        val ad = launch(WelcomeAdActivity::class.java, intent).get()
        // Waits for the ad and for the percent label to match a non-zero progress, e.g. progress
        // 40 showing 40%.
        waitUntil { findText(ad.mBind.flAdRoot, "广告") != null && ad.mBind.tvSplashProgress.text == "${ad.mBind.splashProgress.progress}%" && ad.mBind.splashProgress.progress > 0 }
        waitUntil { ad.isFinishing }
        waitUntil { adKeys() == listOf("yjg_syyxcp", "yjg_qdkp", "yjg_syyxcp") }
    }

    @Test
    fun backTwiceToExit() {
        val main = launch(MainActivity::class.java).get()
        main.onBackPressed()
        val text = "再按一次退出" + app.getString(R.string.app_name)
        assertNotNull(findText(ShadowToast.getLatestToast().view!!, text))
        ShadowToast.reset()
        // After 2.1 s the earlier press no longer counts, so this one is treated as a first press
        // and shows the same toast.
        Thread.sleep(2100)
        main.onBackPressed()
        assertNotNull(findText(ShadowToast.getLatestToast().view!!, text))
    }
}
