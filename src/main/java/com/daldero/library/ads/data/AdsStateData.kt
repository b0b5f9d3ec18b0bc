package com.daldero.library.ads.data

/**
 * One ad state event, reported in {"adData":[...]}.
 */
class AdsStateData(
    val state: Int,
    val adId: String,
    val msg: String
)
