/*
 * Parcelable type-and-name pair that Gson fills from the JSON keys type and name.
 */
package cn.cyroro.yjgsyxj.app.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both properties have defaults, so a no-argument constructor exists.
 */
@Parcelize
data class WatermarkInfoData(
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("name")
    var name: String = "",
) : Parcelable
