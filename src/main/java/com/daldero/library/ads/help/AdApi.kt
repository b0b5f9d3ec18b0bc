/*
 * Builds encrypted JSON POST requests to the ad endpoints with RxHttp and returns them as Await
 * values that callers run with await(). loadAdConfigs is inline with a reified type, so the
 * response list is parsed into the caller's concrete AdsConfigData subtype.
 */
package com.daldero.library.ads.help

import com.daldero.library.ads.data.AdsConfigData
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object AdApi {
    /**
     * 获取广告列表
     */
    inline fun <reified T : AdsConfigData> loadAdConfigs(key: String): Await<List<T>> {
        return RxHttp.postEncryptJson("api/ad/viewAd")
            .add("key", key)
            .toAwait<List<T>>()
    }


    /**
     * 广告统计
     */
    fun reportEcpm(ecpmStr: String): Await<String> {
        // The string goes to addAll, which takes a JSON object string and merges its fields into
        // the body. AdsLogHelper passes an object holding a single data field.
        return RxHttp.postEncryptJson("api/ad/adInfo")
            .addAll(ecpmStr)
            .toAwait<String>()
    }


    /**
     * 上传事件
     */
    fun reportEvents(map: Map<String, Any>): Await<String> {
        return RxHttp.postEncryptJson("api/ad/reports")
            .addAll(map)
            .toAwait<String>()
    }

    /**
     * 用户token上报
     */
    fun reportUserToken(statusMap: Map<String, Int>): Await<String> {
        // The whole map is nested under one statusMap field, unlike reportEvents, which merges its
        // map's entries into the top level of the body.
        return RxHttp.postEncryptJson("api/app/reportUserToken")
            .add("statusMap", statusMap)
            .toAwait<String>()
    }
}
