package com.daldero.library.ads.help

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import rxhttp.onErrorReturnItem

/**
 * Collects the user's behaviour flags (name -> 0/1) and reports them to the server, which answers
 * with the user's state: 0 is a normal user, any other state gets no ads.
 */
object AppUserAnalyzeHelper {

    private val statusMap = mutableMapOf<String, Int>()
    private var userState = 0
    private var userUpdated = false

    /**
     * Reports the flags and hands the state the server answers to stateCall. A failed report
     * keeps the last state.
     */
    fun checkUserState(stateCall: (Int) -> Unit) {
        MainScope().launch {
            val answer = AdApi.reportUserToken(statusMap.toMap()).onErrorReturnItem("").await()
            answer.trim('"').toIntOrNull()?.let {
                userState = it
                userUpdated = true
            }
            stateCall(userState)
        }
    }

    /** Whether the server has answered a report yet. */
    fun isUserUpdated(): Boolean = userUpdated

    fun setClickState() {
        statusMap["clickCreator"] = 1
    }

    fun invokeLogin() {
        statusMap["clickLogin"] = 1
    }

    fun setScrollState() {
        statusMap["scroll"] = 1
    }

    /** This user gets no ads. */
    fun isAdFreeUser(): Boolean = userState != 0

    fun initEnableState(
        scroll: Boolean, viewCreator: Boolean, resumeCreator: Boolean, scrollCreator: Boolean,
        clickCreator: Boolean, changePageCreator: Boolean, clickLogin: Boolean, getCodeSuccess: Boolean,
        getCodeFail: Boolean, registerSuccess: Boolean, registerFail: Boolean, startCodeInit: Boolean,
        startCodeSuccess: Boolean, startCodeFail: Boolean, startRewardInit: Boolean,
        startRewardSuccess: Boolean, startRewardFail: Boolean
    ) {
        mapOf(
            "scroll" to scroll, "viewCreator" to viewCreator, "resumeCreator" to resumeCreator,
            "scrollCreator" to scrollCreator, "clickCreator" to clickCreator,
            "changePageCreator" to changePageCreator, "clickLogin" to clickLogin,
            "getCodeSuccess" to getCodeSuccess, "getCodeFail" to getCodeFail,
            "registerSuccess" to registerSuccess, "registerFail" to registerFail,
            "startCodeInit" to startCodeInit, "startCodeSuccess" to startCodeSuccess,
            "startCodeFail" to startCodeFail, "startRewardInit" to startRewardInit,
            "startRewardSuccess" to startRewardSuccess, "startRewardFail" to startRewardFail
        ).forEach { (name, on) -> statusMap[name] = if (on) 1 else 0 }
    }
}
