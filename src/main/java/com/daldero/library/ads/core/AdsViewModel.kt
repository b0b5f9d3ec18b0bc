package com.daldero.library.ads.core

import androidx.lifecycle.LiveData
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.data.AdsConfigData
import com.daldero.library.ads.help.AdApi
import com.daldero.library.ads.help.AppUserAnalyzeHelper
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack

open class AdsViewModel : BaseViewModel() {

    /**
     * The first ad config of the slot key, or null (posted) when the slot has none. Returns null,
     * without a request, when ads are off or the user gets no ads.
     */
    fun getAdsConfig(key: String): LiveData<AdsConfigData?>? {
        if (!AdsManager.isEnableAd || AppUserAnalyzeHelper.isAdFreeUser()) {
            return null
        }
        return rxHttpRequestCallBack<AdsConfigData?> {
            requestCode = key
            onRequest = {
                liveData.postValue(AdApi.loadAdConfigs<AdsConfigData>(key).await().firstOrNull())
            }
        }
    }
}
