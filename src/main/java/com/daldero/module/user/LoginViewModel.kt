/*
 * Runs the account calls for the login and user screens on viewModelScope. sendCode asks the
 * server for an SMS code, and login posts given form fields to a given path and expects a
 * LoginEventData back. Results go into two LiveData fields that the screens observe, either to
 * start a countdown or to close themselves. Each failure only shows a toast.
 */
package com.daldero.module.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.daldero.module.user.data.LoginEventData
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.base.BaseViewModel
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class LoginViewModel : BaseViewModel() {

    val codeSent = MutableLiveData<String>()
    val loginResult = MutableLiveData<LoginEventData>()

    fun sendCode(phone: String) {
        viewModelScope.launch {
            runCatching { RxHttp.postEncryptJson("api/user/sendCode").add("phone", phone).toAwait<String>().await() }
                .onSuccess { codeSent.value = it }
                .onFailure { ToastUtils.showShort(it.message) }
        }
    }

    /**
     * Login, logout and account cancel all answer a new config and user; they are posted to the app.
     */
    fun login(path: String, params: Map<String, String> = emptyMap(), failMessage: String? = null) {
        viewModelScope.launch {
            // With the default empty params, logout and cancel send no form fields.
            runCatching { RxHttp.postEncryptJson(path).addAll(params).toAwait<LoginEventData>().await() }
                .onSuccess {
                    LiveEventBus.get("LoginEventData", LoginEventData::class.java).post(it)
                    loginResult.value = it
                }
                .onFailure { ToastUtils.showShort(failMessage ?: it.message) }
        }
    }
}
