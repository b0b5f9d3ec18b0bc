/*
 * Implements AdBaseCallback by overriding each listed event only to call the interface's default
 * implementation, adding no behaviour of its own. AdsManager uses it for interstitial and feed
 * requests that arrive without a caller callback.
 */
package com.daldero.library.ads

import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import com.daldero.library.ads.data.AdsEcpmData
import com.daldero.library.ads.view.AdContainer

/**
 * 插屏广告默认回调
 */
class DefaultAdCallback : AdBaseCallback {
    override fun onError(adCode: Int?, adMessage: String?, adData: AdsConfigData?) {
        super.onError(adCode, adMessage, adData)
    }

    override fun onRenderSuccess(adContainer: AdContainer, callback: String?) {
        super.onRenderSuccess(adContainer, callback)
    }

    override fun onShow(adsBean: AdsEcpmData, adData: AdsConfigData) {
        super.onShow(adsBean, adData)
    }

    override fun onRewardArrived(isRewardValid: Boolean) {
        super.onRewardArrived(isRewardValid)
    }

    override fun onClick(adData: AdsConfigData) {
        super.onClick(adData)
    }

    override fun onClose(adData: AdsConfigData) {
        super.onClose(adData)
    }
}
