/*
 * Describes one settings entry by id, name, int source and text, read from JSON by Gson and
 * parcelable.
 */
package cn.cyroro.yjgsyxj.app.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Defaults allow creating an empty entry.
 */
@Parcelize
data class SettingUserData(
    @SerializedName("itemId")
    var itemId: Int = 0,
    @SerializedName("itemName")
    var itemName: String = "",
    @SerializedName("itemSrc")
    var itemSrc: Int = 0,
    @SerializedName("itemText")
    var itemText: String = "",
    ) : Parcelable
