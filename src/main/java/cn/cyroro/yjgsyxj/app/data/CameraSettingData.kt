/*
 * Parcelable camera setting entry with id, name, icon and type, mapped by Gson from the same keys,
 * each defaulting to 0 or empty text.
 */
package cn.cyroro.yjgsyxj.app.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CameraSettingData(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("icon")
    var icon: Int = 0,
    @SerializedName("type")
    var type: Int = 0,
) : Parcelable {

    override fun toString(): String {
        return "CameraSettingData(id=$id, name=$name, icon=$icon, type=$type)"
    }
}
