/*
 * Uses one shared AMap location client to get a single high-accuracy fix. Callers set the privacy
 * flags with updatePrivacy, then call requestLocation to configure and start the client. The
 * listener stores the result in MMKVConstant.markAMapLocation, posts the current time to
 * TimeEvents and runs the caller's callback.
 */
package cn.cyroro.yjgsyxj.app.utils

import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import common.TimeEvents
import me.hgj.mvvmhelper.base.appContext

/**
 *  高德 定位
 */
object MapHelper {

    /**
     * Built on first use, so updatePrivacy can run before the client exists.
     */
    private val mLocationClient: AMapLocationClient by lazy {
        AMapLocationClient(appContext)
    }

    /**
     * 更新隐私
     */
    fun updatePrivacy() {
        AMapLocationClient.updatePrivacyShow(appContext, true, true);
        AMapLocationClient.updatePrivacyAgree(appContext, true);
    }

    /**
     * 请求定位
     */
    fun requestLocation(callBack: () -> Unit) {
        val mLocationOption = AMapLocationClientOption()

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)

        // The client reports one fix per startLocation rather than tracking continuously.
        mLocationOption.setOnceLocation(true)

        getLocationClient().setLocationListener(LocationCallback(callBack))
        getLocationClient().setLocationOption(mLocationOption)

        // 开始定位
        getLocationClient().startLocation()
    }

    private fun getLocationClient(): AMapLocationClient {
        return mLocationClient
    }

    /**
     * 高德定位回调
     */
    private class LocationCallback(val callBack: () -> Unit) : AMapLocationListener {
        override fun onLocationChanged(location: AMapLocation?) {
            // A null location is stored as is, and WatermarkView then shows its no-location text.
            // The value is stored before the post and the callback so both see the new fix.
            MMKVConstant.markAMapLocation = location
            TimeEvents.timeUpdate().postValue(System.currentTimeMillis())
            callBack()
        }
    }

    fun stopLocation() {
        getLocationClient().stopLocation()
    }
}
