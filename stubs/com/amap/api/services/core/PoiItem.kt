// Stand-in for AMap search's core types (com.amap.api.services.core): a place and its coordinates.
package com.amap.api.services.core

class LatLonPoint(private val latitude: Double, private val longitude: Double) {
    fun getLatitude() = latitude

    fun getLongitude() = longitude
}

class PoiItem(private val title: String, private val point: LatLonPoint) {
    fun getTitle() = title

    fun getLatLonPoint() = point
}
