// Stand-in for AMap POI search (com.amap.api.services.poisearch), a web service: the keyword matched against a few places around the last known location.
package com.amap.api.services.poisearch

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.amap.api.location.lastKnownLocation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem

class PoiSearch(private val context: Context, private val query: Query) {
    private var listener: OnPoiSearchListener? = null

    class Query(internal val keyword: String, ctgr: String, city: String) {
        internal var pageSize = 20
        internal var pageNum = 1

        fun setPageSize(size: Int) {
            pageSize = size
        }

        fun setPageNum(num: Int) {
            pageNum = num
        }
    }

    interface OnPoiSearchListener {
        fun onPoiSearched(result: PoiResult, code: Int)

        fun onPoiItemSearched(poi: PoiItem, code: Int)
    }

    fun setOnPoiSearchListener(listener: OnPoiSearchListener) {
        this.listener = listener
    }

    /** Answers on the main thread with code 1000 (success); pages count from 1. */
    fun searchPOIAsyn() {
        val found = lastKnownLocation(context)?.let { nearbyPois(it) }.orEmpty()
            .filter { query.keyword.isNotEmpty() && query.keyword in it.getTitle() }
            .drop((query.pageNum - 1) * query.pageSize).take(query.pageSize)
        Handler(Looper.getMainLooper()).post { listener?.onPoiSearched(PoiResult(ArrayList(found)), 1000) }
    }
}

class PoiResult(private val pois: ArrayList<PoiItem>) {
    fun getPois() = pois
}

/** Places at fixed offsets (degrees) from the centre, the first at the centre itself. */
private val places = listOf(
    "市民广场" to (0.0 to 0.0), "中心医院" to (0.002 to 0.001), "第一中学" to (-0.001 to 0.003),
    "人民公园" to (0.004 to -0.002), "火车站" to (-0.006 to -0.004), "市图书馆" to (0.003 to 0.005),
)

internal fun nearbyPois(center: Location) =
    places.map { (name, d) -> PoiItem(name, LatLonPoint(center.latitude + d.first, center.longitude + d.second)) }
