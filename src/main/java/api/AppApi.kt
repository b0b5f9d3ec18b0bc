/*
 * Declares the app's server calls: each function starts a POST through RxHttp.postEncryptJson on a
 * path under api/app or api/pay, adds its parameters and returns an Await that a coroutine awaits
 * to get the response parsed into the given type. The pay calls cover listing plans and pay ways,
 * creating an order from an int-valued map, and querying one order by its number.
 */
package api

import cn.cyroro.yjgsyxj.app.data.AppConfigData
import cn.cyroro.yjgsyxj.app.data.AppUserData
import cn.cyroro.yjgsyxj.app.data.CreateOrderData
import cn.cyroro.yjgsyxj.app.data.MemberData
import cn.cyroro.yjgsyxj.app.data.QueryOrderData
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.RxHttp

object AppApi {
    /**
     * 获取应用配置
     */
    fun getAppConfig(): Await<AppConfigData> {
        return RxHttp.postEncryptJson("api/app/getConfig")
            .toAwait<AppConfigData>()
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(): Await<AppUserData> {
        return RxHttp.postEncryptJson("api/app/getUserInfo")
            .toAwait<AppUserData>()
    }

    /**
     * 水印模板列表（原始JSON）
     */
    fun getModelList(): Await<String> {
        // The result is kept as text rather than a data class, so the caller does its own parsing.
        return RxHttp.postEncryptJson("api/app/getModelList")
            .toAwait<String>()
    }

    /**
     * 会员套餐与支付方式
     */
    fun getMemberList(params: String): Await<MemberData> {
        // Unlike createOrder, the parameters arrive as one String handed whole to addAll.
        return RxHttp.postEncryptJson("api/pay/getMemberList")
            .addAll(params)
            .toAwait<MemberData>()
    }

    /**
     * 创建订单
     */
    fun createOrder(params: Map<String, Int>): Await<CreateOrderData> {
        return RxHttp.postEncryptJson("api/pay/createOrder")
            .addAll(params)
            .toAwait<CreateOrderData>()
    }

    /**
     * 查询订单
     */
    fun queryOrder(orderNo: String): Await<QueryOrderData> {
        return RxHttp.postEncryptJson("api/pay/queryOrder")
            .add("orderNo", orderNo)
            .toAwait<QueryOrderData>()
    }
}
