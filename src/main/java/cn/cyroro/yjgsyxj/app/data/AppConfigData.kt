/*
 * Holds app-wide switches that Gson maps from JSON, and can be passed between components as a
 * Parcelable. Most switches arrive as an Int where 1 means on. The methods turn them into
 * Booleans, often combined with vipIsValid, so ads and the second splash are hidden for a valid
 * VIP.
 */
package cn.cyroro.yjgsyxj.app.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AppConfigData(
    @SerializedName("isGuest")
    private var _isGuest: Int = 0,
    @SerializedName("isLogin")
    private var _isLogin: Int = 0,
    @SerializedName("vipIsValid")
    var vipIsValid: Int = 0,
    @SerializedName("vipText")
    private var vipText: String = "",
    @SerializedName("vipTime")
    var vipTime: String = "",
    @SerializedName("isEnabledVip")
    var _isEnabledVip: Int,
    @SerializedName("isEnabledVipLogin")
    var _isEnabledVipLogin: Int,
    @SerializedName("isEnabledAds")
    var _isShowAd: Int,
    @SerializedName("isEnabledSplash")
    var _isShowSplash: Int,
    @SerializedName("isEnabledSplash2")
    private var _isShowSplash2: Int,
    @SerializedName("isSplashBackTime")
    private var _isSplashBackTime: Long = 0,
    @SerializedName("isFullBackTime")
    private var _isFullBackTime: Int = 0,
    @SerializedName("isEditUnlock")
    private var _isEditUnlock: Int = 0,
    @SerializedName("isSaveUnlock")
    private var _isSaveUnlock: Int = 0,
    @SerializedName("isAppMarkUnlock")
    private var _isAppMarkUnlock: Int = 0,
    @SerializedName("isUnlockDialogType")
    var isUnlockDialogType: Int = 0,
    @SerializedName("vipAgreement")
    var vipAgreement: Int = 0,
    @SerializedName("theWeixinContact")
    var theWeixinContact: String? = "",
    @SerializedName("isEnabledWelcomeVip")
    var _isEnabledWelcomeVip: Int = 0
) : Parcelable {

    fun getIsGuest(): Boolean = _isGuest == 1

    fun isEnabledVip(): Boolean = _isEnabledVip == 1

    /**
     * True only when the user is a guest and the VIP login switch is 1; a non-guest gets false
     * whatever the switch holds.
     */
    fun isEnabledVipLogin(): Boolean = getIsGuest() && _isEnabledVipLogin == 1

    fun getIsLogin(): Boolean = _isLogin == 1

    /**
     * Ads show only when enabled and vipIsValid is exactly 0, so a vipIsValid of 2 hides them,
     * whereas isShowSplash2 hides only when vipIsValid is 1.
     */
    fun isShowAd(): Boolean = _isShowAd == 1 && vipIsValid == 0

    fun isShowSplash(): Boolean = _isShowSplash == 1

    fun isShowSplash2(): Boolean = _isShowSplash2 == 1 && vipIsValid != 1

    fun getSplashBackTime(): Long = _isSplashBackTime

    fun getFullBackTime(): Int = _isFullBackTime

    fun getEditUnlock(): Int = _isEditUnlock

    fun getSaveUnlock(): Int = _isSaveUnlock

    fun getAppMarkUnlock(): Int = _isAppMarkUnlock

    /**
     * Passes 0 when VIP and ads are both switched off or when VIP is valid; otherwise it passes
     * the isEditUnlock value. For example, VIP on, vipIsValid 0 and isEditUnlock 3 give onNext(3).
     */
    fun checkVipStatus(onNext: (vipDateTime: Int) -> Unit) {
        //未开启vip解锁 || VipIsValid == 1
        if (_isEnabledVip == 0 && _isShowAd == 0) {
            onNext(0)
        } else if (vipIsValid == 1) {
            onNext(0)
        } else {
            onNext(_isEditUnlock)
        }
    }

    /**
     * True when VIP is not enabled (any value but 1) or vipIsValid is non-zero; false only for
     * enabled VIP with vipIsValid 0.
     */
    fun canShowVipDialog(): Boolean = _isEnabledVip != 1 || vipIsValid != 0

    override fun toString(): String {
        return "AppConfigData(_isGuest=$_isGuest, _isLogin=$_isLogin, vipIsValid=$vipIsValid, vipText=$vipText, vipTime=$vipTime, _isEnabledVip=$_isEnabledVip, _isEnabledVipLogin=$_isEnabledVipLogin, _isShowAd=$_isShowAd, _isShowSplash=$_isShowSplash, _isShowSplash2=$_isShowSplash2, _isSplashBackTime=$_isSplashBackTime, _isFullBackTime=$_isFullBackTime, _isEditUnlock=$_isEditUnlock, _isSaveUnlock=$_isSaveUnlock, _isAppMarkUnlock=$_isAppMarkUnlock, isUnlockDialogType=$isUnlockDialogType, vipAgreement=$vipAgreement, theWeixinContact=$theWeixinContact, _isEnabledWelcomeVip=$_isEnabledWelcomeVip)"
    }
}
