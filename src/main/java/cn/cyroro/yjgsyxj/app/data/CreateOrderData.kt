/*
 * Carries a created order's amount and number plus payment data, read from JSON by Gson and
 * parcelable.
 */
package cn.cyroro.yjgsyxj.app.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Either payment field may be null.
 */
@Parcelize
data class CreateOrderData(
    @SerializedName("money")
    val money: Int,
    @SerializedName("orderNo")
    val orderNo: String,
    @SerializedName("payParam")
    val payParam: PayParam?,
    @SerializedName("payUrl")
    val payUrl: String?
) : Parcelable
