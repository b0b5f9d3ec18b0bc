/*
 * Gson-mapped user record that can be passed between Android components as a Parcelable.
 */
package cn.cyroro.yjgsyxj.app.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only id has a default, so isGuest and nickName must be given when constructing directly.
 */
@Parcelize
data class User(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("isGuest")
    var isGuest: Int,
    @SerializedName("nickName")
    var nickName: String,
) : Parcelable
