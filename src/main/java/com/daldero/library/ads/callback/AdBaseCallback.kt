package com.daldero.library.ads.callback

import com.daldero.library.ads.data.AdsConfigData
import com.daldero.library.ads.data.AdsEcpmData
import com.daldero.library.ads.view.AdContainer

/**
 * Ad events of AdsManager.loadAdsView. Every method has an empty default, so a caller overrides
 * only what it needs.
 */
interface AdBaseCallback {
    fun onError(adCode: Int?, adMessage: String?, adData: AdsConfigData?) {}

    fun onRenderSuccess(adContainer: AdContainer, msg: String? = null) {}

    fun onShow(adsBean: AdsEcpmData, adData: AdsConfigData) {}

    fun onRewardArrived(isRewardValid: Boolean) {}

    fun onClick(adData: AdsConfigData) {}

    fun onClose(adData: AdsConfigData) {}
}
