package com.daldero.module.user.data

/**
 * A finished login, posted on LiveEventBus key "LoginEventData": the new config and user as JSON.
 */
data class LoginEventData(val appConfigJson: String, val appUserJson: String)
