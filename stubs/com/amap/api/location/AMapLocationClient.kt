// Stand-in for AMap location (com.amap.api.location), a device service: one fix from Android's LocationManager, named after the nearest stand-in place.
package com.amap.api.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import com.amap.api.services.poisearch.nearbyPois

class AMapLocation(provider: String) : Location(provider) {
    var address: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(address)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AMapLocation> {
            override fun createFromParcel(parcel: Parcel): AMapLocation = Location.CREATOR.createFromParcel(parcel).let {
                AMapLocation(it.provider ?: "").apply { set(it); address = parcel.readString() ?: "" }
            }

            override fun newArray(size: Int) = arrayOfNulls<AMapLocation>(size)
        }
    }
}

interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation?)
}

/** Every request gives one fix, whatever the options. */
class AMapLocationClientOption {
    enum class AMapLocationMode { Hight_Accuracy }

    fun setLocationMode(mode: AMapLocationMode) = this

    fun setOnceLocation(once: Boolean) = this
}

class AMapLocationClient(private val context: Context) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: AMapLocationListener? = null

    fun setLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    fun setLocationOption(option: AMapLocationClientOption) {}

    /** Reports the newest last known location on the main thread, or null when Android has none. */
    fun startLocation() {
        val fix = lastKnownLocation(context)?.let {
            AMapLocation(it.provider ?: "").apply { set(it); address = nearbyPois(it).first().getTitle() }
        }
        handler.post { listener?.onLocationChanged(fix) }
    }

    fun stopLocation() = handler.removeCallbacksAndMessages(null)

    companion object {
        // consent matters to the SDK's own data collection, which the stand-in does not do
        @JvmStatic
        fun updatePrivacyShow(context: Context, isContains: Boolean, isShow: Boolean) {}

        @JvmStatic
        fun updatePrivacyAgree(context: Context, isAgree: Boolean) {}
    }
}

internal fun lastKnownLocation(context: Context): Location? {
    val manager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        .mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
}
