/*
 * Groups SyModel entries under one model type name and id, read from JSON by Gson and parcelable.
 */
package cn.cyroro.yjgsyxj.app.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All properties have defaults, so an empty item needs no arguments.
 */
@Parcelize
data class ModelListDataItem(

	@field:SerializedName("id")
	var id: Int = 0,

	@field:SerializedName("modelTypeName")
	var modelTypeName: String = "",

	@field:SerializedName("syModelList")
	var syModelList: List<SyModel> = emptyList()
): Parcelable
