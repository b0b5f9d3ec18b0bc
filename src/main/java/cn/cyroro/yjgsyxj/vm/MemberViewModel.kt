/*
 * Backs a membership purchase screen. getMemberList loads the price plans, and createMemberOrder
 * creates an order and keeps its number in orderNo. queryOrderState then checks that order, but it
 * returns null until an order has been created and orderPending has been set to true. When the
 * order reports status 1, the stored app config is replaced with a freshly fetched one. A single
 * CountDownTimer is held, so starting a new one cancels the previous one.
 */
package cn.cyroro.yjgsyxj.vm

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import api.AppApi
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.data.CreateOrderData
import cn.cyroro.yjgsyxj.app.data.MemberData
import cn.cyroro.yjgsyxj.app.data.QueryOrderData
import com.daldero.library.ads.core.AdsViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import me.hgj.mvvmhelper.ext.toJsonStr
import rxhttp.delay

class MemberViewModel : AdsViewModel() {

    /**
     * 选中的套餐索引
     */
    var priceIndex = 0

    /**
     * 选中支付方式
     */
    var payWayIndex = 0

    /**
     * 查询订单状态
     */
    var orderPending = false

    /**
     * Only one timer is kept: startCountDown replaces it and cancelCountDown stops it.
     */
    private var countDownTimer: CountDownTimer? = null

    var memberData: MemberData? = null

    /**
     * 创建订单
     */
    val createOrderLiveData: MutableLiveData<CreateOrderData> = MutableLiveData()

    var payEnabled = true

    var protocolChecked = true

    /**
     * Stays empty until createMemberOrder succeeds, and queryOrderState makes no request while it
     * is empty.
     */
    private var orderNo: String = ""

    fun getMemberList(scheme: String = ""): MutableLiveData<MemberData>? {
        return rxHttpRequestCallBack {
            loadingType = 1
            onRequest = {
                val params = mutableMapOf<String, Any>("priceType" to 1).also {
                    // Without a scheme the request body carries only priceType 1; with "dayVip" it
                    // also carries "scheme": "dayVip".
                    if (scheme.isNotEmpty()) {
                        it["scheme"] = scheme
                    }
                }.toJsonStr()
                val memberData = AppApi.getMemberList(params).delay(if (scheme == "dayVip") 500L else 0L).await()
                if (scheme == "dayVip") {
                    // For "dayVip" the response arrives after a 500 ms delay and is kept in
                    // memberData instead of being posted, so the returned LiveData gets no value
                    // in that case.
                    this@MemberViewModel.memberData = memberData
                } else {
                    liveData?.postValue(memberData)
                }
            }
        }
    }

    fun createMemberOrder(payPriceId: Int, payWayId: Int, couponId: String = ""): MutableLiveData<CreateOrderData>? {
        StringBuilder().apply {
            append("payPriceId=")
            append(payPriceId)
            append(",payWayId=")
            append(payWayId)
        }

        return rxHttpRequestCallBack {
            loadingType = 1
            onRequest = {
                val data = AppApi.createOrder(mutableMapOf("payPriceId" to payPriceId, "payWayId" to payWayId)).await()
                this@MemberViewModel.orderNo = data.orderNo
                liveData?.postValue(data)
            }
        }
    }

    fun startCountDown(countDownTime: CountDownTimer) {
        // Cancelling first stops an earlier timer from ticking on after it has been replaced.
        countDownTimer?.cancel()
        countDownTimer = countDownTime
        countDownTimer!!.start()
    }

    fun queryOrderState(): MutableLiveData<QueryOrderData>? {
        // Both conditions must hold; otherwise no request is made and the caller gets null.
        if (orderPending && orderNo.isNotEmpty()) {
            return rxHttpRequestCallBack {
                loadingType = 1
                onRequest = {
                    val queryOrderData = AppApi.queryOrder(orderNo).await()
                    if (queryOrderData.orderStatus == 1) {
                        // Only for order status 1 is the app config fetched again and stored.
                        val appConfig2 = AppApi.getAppConfig().await()

                        val configData = MMKVConstant.appConfigData
                        configData?.let {
                            it.vipIsValid = queryOrderData.vipIsValid
                            it.vipTime = queryOrderData.vipTime
                        }

                        MMKVConstant.appConfigData = appConfig2
                    }
                    liveData?.postValue(queryOrderData)
                }
            }
        }
        return null
    }

    fun cancelCountDown() {
        // Does nothing if no timer was ever started.
        countDownTimer?.cancel()
    }

}
