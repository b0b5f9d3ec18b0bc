package cn.cyroro.yjgsyxj

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Base of the job tests: the server stand-in on loopback, a clean store, and looper helpers. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun startServer() {
        BackendServer.start()
    }

    /** Process-wide state kept for the app's one Application: blankj's Utils (whose init provider does not run here) and the ad log receiver follow each test's. */
    @Before
    fun initUtils() = com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication())

    @After
    fun removeAdReceiver() = com.daldero.library.ads.AdsManager.removeBroadcast()

    private val launched = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** buildActivity(...).setup(), closed after the test, so no screen outlives it to answer a later test's app-wide events. */
    fun <T : Activity> launch(cls: Class<T>, intent: android.content.Intent? = null) =
        org.robolectric.Robolectric.buildActivity(cls, intent).setup().also { launched += it }

    @After
    fun closeLaunched() = launched.forEach { it.close() }

    @After
    fun stopServer() {
        BackendServer.stop()
    }

    /** Runs the main looper (and its delayed tasks, a step at a time) until [done] holds, or fails after [seconds]. */
    fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            assertTrue("condition not reached in ${seconds}s", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    fun idle() = ShadowLooper.idleMainLooper()

    /** The first view under [root] whose text is [text]. */
    fun findText(root: View, text: String): TextView? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
        else -> null
    }

    fun decor(activity: Activity): View = activity.window.decorView
}
