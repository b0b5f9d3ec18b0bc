package session

import com.umeng.analytics.MobclickAgent

object UserSession {

    /** Reports the logged-in user to UMeng. */
    fun setUser(userId: String) {
        MobclickAgent.onProfileSignIn(userId)
    }
}
