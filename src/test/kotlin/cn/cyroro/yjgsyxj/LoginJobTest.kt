/*
 * Drives phone login and logout end to end under Robolectric against the in-process BackendServer.
 * WelcomeViewModel first sets up a guest session. The settings screen then opens the login
 * activity, and the phone form requests a code that the test reads back from the server. Login and
 * logout are each checked by pausing and resuming the settings screen. Intents that clicks queue
 * on the shadow application are taken one at a time by next(), and clicks that pass through the
 * app's repeat guard are spaced out by tap().
 */
package cn.cyroro.yjgsyxj

import backend.BackendServer
import cn.cyroro.yjgsyxj.databinding.ActivityLoginOtherBinding
import cn.cyroro.yjgsyxj.ui.activity.SettingUserActivity
import cn.cyroro.yjgsyxj.ui.activity.main.MainActivity
import cn.cyroro.yjgsyxj.vm.WelcomeViewModel
import com.daldero.module.user.ui.LoginWXActivity
import com.daldero.module.user.ui.UserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginJobTest : AppTest() {

    /**
     * Takes the next queued started-activity intent from the shadow application and removes it
     * from the queue, so each call consumes one click's result; it is null when nothing is queued.
     */
    private fun next() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** A click the app's click-no-repeat (500 ms of wall time, all views) lets through. */
    private fun tap(v: android.view.View) {
        // Waiting 510 ms puts the click just past the 500 ms guard window, so the click is not
        // dropped as a repeat.
        Thread.sleep(510)
        v.performClick()
    }

    private fun toast(text: String) = assertNotNull(findText(ShadowToast.getLatestToast().view!!, text))

    /** The login screen, switched to its phone form. */
    private fun phoneForm(login: LoginWXActivity): ActivityLoginOtherBinding {
        tap(login.mBind.mobileLoginButton)
        // The phone form replaces the content view, so its binding is bound to the first child of
        // android.R.id.content rather than taken from login.mBind.
        return ActivityLoginOtherBinding.bind(login.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
    }

    @Test
    fun phoneLoginThenLogout() {
        val vm = WelcomeViewModel()
        vm.getAppConfig()
        // Waits until the config request has finished, so the later screens read a stored guest
        // session.
        waitUntil { vm.welcomeStatus.value == true }
        launch(MainActivity::class.java)
        val settings = launch(SettingUserActivity::class.java)
        val name = settings.get().mBind.userNameText
        assertTrue(name.text.startsWith("游客:"))
        // The guest ID is kept so the test can show it changes after login.
        val guestId = settings.get().mBind.userIdText.text.toString()

        settings.get().mBind.userSettingLayout.performClick()
        // The click only queued an intent; launching with that exact intent opens the login screen
        // as the app asked for it.
        val login = launch(LoginWXActivity::class.java, next())
        val phone = phoneForm(login.get())
        phone.inputPhoneEdit.setText("13800001234")
        tap(phone.getSmsText)
        // The server records the code asynchronously, so this polls until a code exists for this
        // number.
        waitUntil { BackendServer.lastCode("13800001234") != null }
        phone.inputCodeEdit.setText(BackendServer.lastCode("13800001234"))
        tap(phone.mobileLoginButton)
        waitUntil { login.get().isFinishing }
        // The pause/resume cycle makes the settings screen refresh; the name view captured earlier
        // is reused, so it shows the refreshed text.
        settings.pause().resume()
        // The expected name ends with 1234, the last four digits of the phone number entered
        // above.
        assertEquals("用户1234", name.text.toString())
        assertNotEquals(guestId, settings.get().mBind.userIdText.text.toString())

        settings.get().mBind.userSettingLayout.performClick()
        val info = launch(UserInfoActivity::class.java, next()).get()
        assertEquals("用户1234", info.mBind.nameText.text.toString())
        tap(info.mBind.logoutButton)
        // A successful logout finishes the info screen, and the settings screen then falls back to
        // the guest name.
        waitUntil { info.isFinishing }
        settings.pause().resume()
        assertTrue(name.text.startsWith("游客:"))
    }

    @Test
    fun emptyOrWrongInputRefused() {
        val phone = phoneForm(launch(LoginWXActivity::class.java).get())
        tap(phone.getSmsText)
        // The empty-phone check runs before any request, so idling the looper is enough; no
        // polling is needed.
        idle()
        toast("请输入手机号")
        phone.inputPhoneEdit.setText("13800001234")
        tap(phone.mobileLoginButton)
        idle()
        toast("请输入验证码")
        phone.inputCodeEdit.setText("000000")
        tap(phone.mobileLoginButton)
        // The wrong code is sent to the server, so the error toast arrives later; the null-safe
        // chain keeps polling while there is no toast or view yet.
        waitUntil { ShadowToast.getLatestToast()?.view?.let { findText(it, "wrong code") } != null }
    }
}
