// Stand-in for MvvmHelper (me.hgj.mvvmhelper): request DSL run in viewModelScope; a failure is posted as a LoadStatus.
package me.hgj.mvvmhelper.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.base.BaseViewModel
import status.LoadStatus

open class HttpRequestDsl {
    var requestCode = ""
    /** 0: no loading UI; otherwise the screen shows a loading dialog while the request runs. */
    var loadingType = 0
    var onRequest: suspend CoroutineScope.() -> Unit = {}
}

class HttpRequestCallBackDsl<T> : HttpRequestDsl() {
    val liveData = MutableLiveData<T>()
}

fun BaseViewModel.rxHttpRequest(block: HttpRequestDsl.() -> Unit) {
    launchRequest(HttpRequestDsl().apply(block))
}

fun <T> BaseViewModel.rxHttpRequestCallBack(block: HttpRequestCallBackDsl<T>.() -> Unit): MutableLiveData<T> =
    HttpRequestCallBackDsl<T>().apply(block).also { launchRequest(it) }.liveData

private fun BaseViewModel.launchRequest(dsl: HttpRequestDsl) = viewModelScope.launch {
    if (dsl.loadingType != 0) loadingChange.value = true
    try {
        dsl.onRequest(this)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        loadStatus.value = LoadStatus(dsl.requestCode, e.message ?: e.toString())
    } finally {
        if (dsl.loadingType != 0) loadingChange.value = false
    }
}
