package cn.cyroro.yjgsyxj

import cn.cyroro.yjgsyxj.ui.activity.WelcomeActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric

class SmokeTest : AppTest() {
    @Test
    fun firstLaunchShowsAgreement() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        idle()
        assertNotNull(findText(decor(activity), "同意"))
    }
}
