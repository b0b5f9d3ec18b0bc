/*
 * Pairs a login flag, a session id and a User, mapped by Gson from the isLogin, sessionid and user
 * keys, and Parcelable for passing between components.
 */
package cn.cyroro.yjgsyxj.app.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AppUserData(
    @SerializedName("isLogin") var _isLogin: Int, @SerializedName("sessionid") var sessionid: String, @SerializedName("user") var user: User
) : Parcelable {

    override fun toString(): String {
        return "AppUserData(isLogin=$_isLogin, sessionid=$sessionid, user=$user)"
    }

}
