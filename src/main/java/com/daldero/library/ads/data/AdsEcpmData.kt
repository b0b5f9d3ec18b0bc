package com.daldero.library.ads.data

/**
 * ecpm of a shown ad and the time it was shown.
 */
class AdsEcpmData {
    var ecpm: String = "0"
    var showTime: Long = 0L
}
