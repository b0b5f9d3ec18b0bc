package com.daldero.library.login.api

import com.blankj.utilcode.util.DeviceUtils
import com.daldero.library.login.LoginLiveData

class LoginManagerHolder private constructor() {

    /**
     * Called once the user agrees to the privacy policy: reads the device id off the main thread
     * and posts it as the oaid.
     */
    fun init() {
        Thread { LoginLiveData.instance.oaidData.postValue(DeviceUtils.getUniqueDeviceId()) }.start()
    }

    companion object {
        val instance by lazy { LoginManagerHolder() }
    }
}
