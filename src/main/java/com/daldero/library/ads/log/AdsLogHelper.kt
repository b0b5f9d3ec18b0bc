/*
 * Buffers ad eCPM records and ad state events in memory and uploads them from a background loop.
 * Producers add items through synchronized methods. startUpdateLog starts an IO coroutine that
 * waits one interval and then, every interval, drains the eCPM buffer into one payload and sends a
 * snapshot of the state buffer. Request errors are turned into empty responses, so a failed eCPM
 * batch is lost. Sent states are removed by count after the request, whatever its outcome.
 */
package com.daldero.library.ads.log

import com.daldero.library.ads.data.AdsEcpmData
import com.daldero.library.ads.data.AdsStateData
import com.daldero.library.ads.help.AdApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.ext.toJsonStr
import rxhttp.onErrorReturnItem

internal object AdsLogHelper {

    private val ecpmCache = mutableListOf<AdsEcpmData>()
    private val stateCache = mutableListOf<AdsStateData>()
    private var updateJob: Job? = null

    @Synchronized
    private fun takeEcpmJson(): String {
        if (ecpmCache.isEmpty()) {
            return ""
        }
        // The list is serialized first and then wrapped, so data holds a JSON string, for example
        // {"data":"[{...}]"}, rather than a nested array.
        val result = mutableMapOf("data" to ecpmCache.toJsonStr()).toJsonStr()
        // The buffer is cleared inside the same lock that read it, so items added concurrently go
        // either into this batch or into the next one.
        ecpmCache.clear()
        return result
    }

    @Synchronized
    private fun takeStateMap(): Map<String, Any> {
        if (stateCache.isEmpty()) {
            return mutableMapOf()
        }
        // A copy of the cache; clearStates drops the copied states after the request, so states
        // added while it runs stay for the next report.
        return mutableMapOf("adData" to stateCache.toList())
    }

    private suspend fun reportLog() {
        val ecpm = takeEcpmJson()
        if (ecpm.isNotEmpty()) {
            AdApi.reportEcpm(ecpm).onErrorReturnItem("").await()
        }
        val state = takeStateMap()
        if (state.isNotEmpty()) {
            AdApi.reportEvents(state).onErrorReturnItem("").await()
            // Only the first size entries are removed. For example, if 3 states were sent and 2
            // more were added during the request, those 2 remain for the next round.
            clearStates((state["adData"] as List<*>).size)
        }
    }

    @Synchronized
    fun clearStates(count: Int) {
        // A count larger than the current buffer size makes subList throw
        // IndexOutOfBoundsException.
        stateCache.subList(0, count).clear()
    }

    fun newEcpmData(): AdsEcpmData {
        return AdsEcpmData()
    }

    @Synchronized
    fun addEcpm(ecpmData: AdsEcpmData) {
        ecpmCache += ecpmData
    }

    @Synchronized
    fun addState(state: Int, adId: String = "", msg: String = "") {
        stateCache += AdsStateData(state, adId, msg)
    }

    fun startUpdateLog(intervalMs: Long = 5000L) {
        // A value of 0 returns early and leaves any running job untouched.
        if (intervalMs == 0L) {
            return
        }
        // Cancelling the previous job first keeps a single reporting loop running when this is
        // called again.
        updateJob?.cancel()
        // The loop runs in its own scope, not tied to any lifecycle, and stops only when a later
        // call cancels it.
        updateJob = CoroutineScope(Dispatchers.IO).launch {
            delay(intervalMs)
            while (true) {
                reportLog()
                delay(intervalMs)
            }
        }
    }
}
