/*
 * Reports order status with login and VIP state, parsed from JSON and parcelable.
 */
package cn.cyroro.yjgsyxj.app.data

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class QueryOrderData(
    @SerializedName("isLogin")
    val isLogin: Int,
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("orderStatus")
    val orderStatus: Int,
    @SerializedName("vipIsValid")
    val vipIsValid: Int,
    @SerializedName("vipTime")
    val vipTime: String
) : Parcelable {
    /**
     * 判断订单是否已支付
     *
     * @return orderStatus 为 1 时返回 true
     */
    fun isOrderPaid(): Boolean {
        // Any other status, such as 0, counts as unpaid.
        return orderStatus == 1
    }
}
