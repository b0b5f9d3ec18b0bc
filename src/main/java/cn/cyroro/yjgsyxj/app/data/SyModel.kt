/*
 * Gson fills this record from JSON, and Parcelize lets Android pass it between components.
 */
package cn.cyroro.yjgsyxj.app.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All properties have defaults, giving a no-argument constructor; the JSON key id lands in markId.
 */
@Parcelize
data class SyModel(
    @SerializedName("id")
    var markId: Int = 0,
    @SerializedName("modelImgUrl")
    var modelImgUrl: String = "",
    @SerializedName("modelTypeId")
    var modelTypeId: Int = 0,
    @SerializedName("syStyle")
    var syStyle: String = "",
    @SerializedName("syStyleId")
    var syStyleId: String = "",
    @SerializedName("unlockingMethod")
    var unlockingMethod: Int = 0,
) : Parcelable
