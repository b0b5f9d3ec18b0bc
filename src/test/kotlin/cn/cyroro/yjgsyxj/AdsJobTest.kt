/*
 * Tests the ad library end to end under Robolectric against BackendServer, initialising ads and
 * fetching slot configs the app's way. Every callback is logged as a slot key and an event in one
 * shared list, which is filtered per slot for assertions. The tests expect each slot to show and
 * close, with a reward on the rewarded slot. They expect fixed error codes before init and for an
 * unknown slot. They also expect ad info and state reports to upload, including a log broadcast
 * while a report still waits for its answer.
 */
package cn.cyroro.yjgsyxj

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import app.network.HttpManager
import backend.BackendServer
import cn.cyroro.yjgsyxj.app.CameraApplication
import cn.cyroro.yjgsyxj.ui.activity.OtherActivity
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.core.AdsViewModel
import com.daldero.library.ads.data.AdsConfigData
import com.daldero.library.ads.data.AdsEcpmData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class AdsJobTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    private val events = mutableListOf<Pair<String, String>>()

    private fun callback(key: String) = object : AdBaseCallback {
        override fun onError(adCode: Int?, adMessage: String?, adData: AdsConfigData?) { events += key to "error $adCode" }
        override fun onShow(adsBean: AdsEcpmData, adData: AdsConfigData) { events += key to "show" }
        override fun onRewardArrived(isRewardValid: Boolean) { events += key to "reward $isRewardValid" }
        override fun onClose(adData: AdsConfigData) { events += key to "close" }
    }

    private fun of(key: String) = events.filter { it.first == key }.map { it.second }

    private fun activity(): Activity = launch(OtherActivity::class.java).get()

    /** Loads the slot's config the app's way; fails if the answer does not come. */
    private fun config(key: String): AdsConfigData? {
        var answer: Array<AdsConfigData?>? = null
        // Wrapping the value in an array tells a null config, as for an unknown slot, apart from
        // no answer yet.
        AdsViewModel().getAdsConfig(key)!!.observeForever { answer = arrayOf(it) }
        waitUntil { answer != null }
        return answer!![0]
    }

    private fun initAds() {
        (RuntimeEnvironment.getApplication() as CameraApplication).initAds(true)
        // A non-zero time marks the library as initialised; loads made before that get error -999.
        AdsManager.initAdsResult.postValue(System.currentTimeMillis())
        idle()
    }

    @Test
    fun everySlotShowsAndCloses() {
        initAds()
        val activity = activity()
        val splash = FrameLayout(activity).also { activity.setContentView(it) }
        val keys = listOf("yjg_qdkp", "ydl_kp2", "yjg_syyxcp", "yjg_hyycp", "yjg_jsjlsp")
        // All five slots load at once into the one container; the wait ends when every slot has
        // closed.
        keys.forEach { AdsManager.loadAdsView(activity, config(it), splash, callback = callback(it)) }
        waitUntil { keys.all { "close" in of(it) } }
        keys.dropLast(1).forEach { assertEquals(it, listOf("show", "close"), of(it)) }
        // The last key is the rewarded slot: its valid reward comes between show and close.
        assertEquals(listOf("show", "reward true", "close"), of("yjg_jsjlsp"))
    }

    @Test
    fun errorsBeforeInitAndWithoutConfig() {
        val activity = activity()
        if (AdsManager.initAdsResult.value != null) AdsManager.initAdsResult.setValue(0L) // 0 = not initialised; a test before may have initialised
        AdsManager.loadAdsView(activity, AdsConfigData("1003", "interstitial", "100000003"), callback = callback("before"))
        assertEquals(listOf("error -999"), of("before"))
        initAds()
        AdsManager.loadAdsView(activity, config("no_such_slot"), callback = callback("none"))
        assertEquals(listOf("error -998"), of("none"))
    }

    @Test
    fun logsReachServer() {
        initAds()
        AdsManager.loadAdsView(activity(), config("yjg_hyycp"), callback = callback("ad"))
        waitUntil { "show" in of("ad") }
        // A short adLogTime makes the queued logs upload within the next wait.
        AdsManager.setAdSetting(adLogTime = 200)
        waitUntil { BackendServer.received("api/ad/adInfo").isNotEmpty() && BackendServer.received("api/ad/reports").isNotEmpty() }
        assertTrue(BackendServer.received("api/ad/adInfo").any { it["data"].asString.contains("showTime") })
        fun states() = BackendServer.received("api/ad/reports").flatMap { it["adData"].asJsonArray }.map { it.asJsonObject }
        assertTrue(states().any { it["state"].asInt == 1 && it["msg"].asString == "sdk start success" })
        fun broadcast(msg: String) = app.sendBroadcast(Intent(AdsManager.adsLogAction).setPackage(app.packageName).putExtra("msg", msg)).also { idle() }
        // Its running-call count shows whether a report request is in flight.
        val calls = HttpManager.client.dispatcher
        // Starting from no calls in flight, the next running call can only be the report carrying
        // sent.
        waitUntil { calls.runningCallsCount() == 0 }
        synchronized(BackendServer) { // the server answers nothing meanwhile
            broadcast("sent")
            waitUntil { calls.runningCallsCount() > 0 } // the report holding "sent" waits for its answer
            // Logged while that report is blocked; the final wait passes only if this line reaches
            // a later report rather than being lost.
            broadcast("added while sending")
        }
        waitUntil { states().any { it["msg"].asString == "added while sending" } }
    }
}
