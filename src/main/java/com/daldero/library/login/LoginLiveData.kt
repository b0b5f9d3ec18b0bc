package com.daldero.library.login

import androidx.lifecycle.MutableLiveData

/**
 * Values the login module reports to the app: the device's advertising id (oaid).
 */
class LoginLiveData private constructor() {

    val oaidData = MutableLiveData<String>()

    companion object {
        val instance by lazy { LoginLiveData() }
    }
}
