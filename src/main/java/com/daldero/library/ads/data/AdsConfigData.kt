package com.daldero.library.ads.data

/**
 * One ad slot config from api/ad/viewAd. adType picks the container in AdsManager.loadAdsView,
 * codeId is the SDK code id of the slot.
 */
class AdsConfigData(
    val adId: String = "",
    val adType: String = "",
    val codeId: String = ""
)
