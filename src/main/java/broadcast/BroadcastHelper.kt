package broadcast

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.log.AdsLogHelper

/**
 * Receives the ad log broadcast (action AdsManager.adsLogAction, sent within the app, e.g. from
 * the ad SDK's other processes) and adds each state to the ad log.
 */
object BroadcastHelper {

    private var application: Application? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            AdsLogHelper.addState(
                intent.getIntExtra("state", 0),
                intent.getStringExtra("adId") ?: "",
                intent.getStringExtra("msg") ?: ""
            )
        }
    }

    fun register(application: Application) {
        unregister()
        val filter = IntentFilter(AdsManager.adsLogAction)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            application.registerReceiver(receiver, filter)
        }
        this.application = application
    }

    fun unregister() {
        application?.unregisterReceiver(receiver)
        application = null
    }
}
