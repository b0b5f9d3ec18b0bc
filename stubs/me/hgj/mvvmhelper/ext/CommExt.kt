// Stand-in for MvvmHelper (me.hgj.mvvmhelper): Gson and string-resource helpers.
package me.hgj.mvvmhelper.ext

import com.google.gson.Gson
import me.hgj.mvvmhelper.base.appContext

val gson: Gson by lazy { Gson() }

fun Any?.toJsonStr(): String = gson.toJson(this)

fun getStringExt(id: Int): String = appContext.getString(id)
