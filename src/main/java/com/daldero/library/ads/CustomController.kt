package com.daldero.library.ads

import com.bytedance.sdk.openadsdk.TTCustomController

/**
 * Tells the ad SDK which device data it may use.
 */
class CustomController(
    private val canUseLocation: Boolean,
    private val canUsePhoneState: Boolean,
    private val canUseWifiState: Boolean
) : TTCustomController() {

    override fun isCanUseLocation(): Boolean = canUseLocation

    override fun isCanUsePhoneState(): Boolean = canUsePhoneState

    override fun isCanUseWifiState(): Boolean = canUseWifiState
}
