/*
 * Holds the member-plan response, a list of PayPrice plans and a list of PayWay options, each
 * field read by Gson under its @SerializedName key.
 */
package cn.cyroro.yjgsyxj.app.data

import com.google.gson.annotations.SerializedName

/**
 * 会员套餐与支付方式. isSelected is the list's selection state; every field has a default, so Gson
 * fills missing keys.
 */
data class MemberData(
    @SerializedName("storeList")
    var storeList: List<PayPrice> = emptyList(),
    @SerializedName("payWayList")
    var payWayList: List<PayWay> = emptyList(),
) {

    /**
     * One payment method; id, name and iconUrl come from the server, while isSelected has no
     * server key of its own and starts false.
     */
    data class PayWay(
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("iconUrl")
        var iconUrl: String = "",
        var isSelected: Boolean = false,
    )

    /**
     * One plan; price is kept as text, so any arithmetic on it needs a conversion first.
     */
    data class PayPrice(
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("name")
        var name: String = "",
        @SerializedName("remark")
        var remark: String = "",
        @SerializedName("intro")
        var intro: String = "",
        @SerializedName("price")
        var price: String = "",
        var isSelected: Boolean = false,
    )
}
