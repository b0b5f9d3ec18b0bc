package cn.cyroro.yjgsyxj.app.constant

import android.content.Context
import android.os.Parcel
import android.util.Base64
import cn.cyroro.yjgsyxj.app.data.AppConfigData
import cn.cyroro.yjgsyxj.app.data.AppUserData
import cn.cyroro.yjgsyxj.app.data.ModelListDataItem
import com.amap.api.location.AMapLocation
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.gson

/**
 * 本地存储：each value is kept in the app's shared preferences under its property name.
 */
object MMKVConstant {

    private val sp get() = appContext.getSharedPreferences("mmkv_constant", Context.MODE_PRIVATE)

    /** A Boolean, Int or String entry. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> value(default: T) = object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T = when (default) {
            is Boolean -> sp.getBoolean(property.name, default)
            is Int -> sp.getInt(property.name, default)
            else -> sp.getString(property.name, default as String)
        } as T

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = sp.edit().apply {
            when (value) {
                is Boolean -> putBoolean(property.name, value)
                is Int -> putInt(property.name, value)
                else -> putString(property.name, value as String)
            }
        }.apply()
    }

    /** An object entry stored as JSON; null removes it. */
    private fun <T> json(type: Type) = object : ReadWriteProperty<Any, T?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T? =
            sp.getString(property.name, null)?.let { gson.fromJson(it, type) }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) =
            sp.edit().putString(property.name, value?.let { gson.toJson(it) }).apply()
    }

    var appConfigData: AppConfigData? by json(AppConfigData::class.java)

    var appUserData: AppUserData? by json(AppUserData::class.java)

    /** 个性化广告开关 */
    var appAdSetting by value(true)

    var appOaid by value("")

    /** True until the user agrees to the user agreement. */
    var firstApp by value(true)

    /** True until the welcome-user pages have been shown. */
    var welcomeUser by value(true)

    var cameraPermission by value(false)

    var sdPermission by value(false)

    var audioPermission by value(false)

    var historySave by value(false)

    /** -1 means no watermark. */
    var markId by value(-1)

    var markTitle by value("")

    var markHint by value("")

    /** Epoch millis as text, "" for the live date. */
    var markDate by value("")

    /** Epoch millis as text, "" for the live time. */
    var markHour by value("")

    /** Kept as the base64 of its parcel. */
    var markAMapLocation: AMapLocation?
        get() = sp.getString("markAMapLocation", null)?.let {
            val bytes = Base64.decode(it, Base64.DEFAULT)
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            AMapLocation.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
        }
        set(value) = sp.edit().putString("markAMapLocation", value?.let {
            val parcel = Parcel.obtain()
            it.writeToParcel(parcel, 0)
            Base64.encodeToString(parcel.marshall(), Base64.DEFAULT).also { parcel.recycle() }
        }).apply()

    /** The watermark model list, from the JSON stored by setModelListStr. */
    val modelList: List<ModelListDataItem>
        get() = gson.fromJson<List<ModelListDataItem>>(
            sp.getString("modelList", null) ?: "[]", object : TypeToken<List<ModelListDataItem>>() {}.type
        ) ?: emptyList()

    fun setModelListStr(json: String) = sp.edit().putString("modelList", json).apply()
}
