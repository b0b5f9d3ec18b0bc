/*
 * Shows a centered popup for setting the watermark address, which is stored as an AMapLocation in
 * MMKVConstant.markAMapLocation. The address can be typed and committed, picked from AMap POI
 * search results that refresh on each text change, or taken from a fresh fix through
 * MapHelper.requestLocation. Whether fine-location permission was granted at creation decides if
 * initAdapter builds the result list and if searchPoi does anything. Each path that saves a
 * location posts the current time to AppEvents.markChanged() so observers redraw, then dismisses.
 */
package cn.cyroro.yjgsyxj.ui.dialog

import android.Manifest
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.utils.MapHelper
import cn.cyroro.yjgsyxj.databinding.DialogWatermarkLocationBinding
import cn.cyroro.yjgsyxj.ui.adapter.WatermarkLocationAdapter
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.permissions.XXPermissions
import com.lxj.xpopup.core.CenterPopupView
import event.AppEvents
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.jessyan.autosize.utils.AutoSizeUtils
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 水印位置设置
 */
class WatermarkLocationDialog(context: Context) : CenterPopupView(context) {

    private val mBind by lazy { DialogWatermarkLocationBinding.bind(popupImplView) }
    /**
     * Set only by initAdapter, so it exists only when the permission was granted in onCreate;
     * searchPoi reads hasLocationPermission before touching it.
     */
    private lateinit var mAdapter: WatermarkLocationAdapter
    /**
     * This records the permission as it was in onCreate and is not checked again while the popup
     * is open.
     */
    private var hasLocationPermission = false

    override fun getImplLayoutId(): Int = R.layout.dialog_watermark_location

    override fun getMaxWidth(): Int {
        // The width cap is 375 pt, converted to pixels for the current screen.
        return AutoSizeUtils.pt2px(context, 375f)
    }

    override fun onCreate() {
        mBind.tvTitle.text = "我的位置"
        if (XXPermissions.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            hasLocationPermission = true
            initAdapter()
        } else {
            hasLocationPermission = false
        }
        /**
         * 使用手动输入的地址
         */
        mBind.btnEditCommit.clickNoRepeat {
            // Trimming means input made only of spaces counts as empty and gets the toast instead
            // of being saved.
            val address = mBind.etSearchAddress.text.toString().trim()
            if (address.isEmpty()) {
                ToastUtils.showShort("请输入修改的位置!")
                return@clickNoRepeat
            }
            // For a typed address, the string serves as both the provider name and the address,
            // and no latitude or longitude is set on it.
            val mapLocation = AMapLocation(address)
            mapLocation.address = address
            MMKVConstant.markAMapLocation = mapLocation
            AppEvents.markChanged().postValue(System.currentTimeMillis())
            dismiss()
        }
        /**
         * 重新定位
         */
        mBind.btnEditLocation.clickNoRepeat {
            // The toast and dismiss() run only when MapHelper invokes this callback.
            MapHelper.requestLocation {
                ToastUtils.showShort("定位成功,已更新当前位置!")
                AppEvents.markChanged().postValue(System.currentTimeMillis())
                dismiss()
            }
        }
        mBind.btnEditClose.clickNoRepeat {
            dismissWith {

            }
        }
        mBind.etSearchAddress.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every text change starts a new search; an empty field only clears the list.
                val searchKeywords = s.toString().trim()
                searchPoi(searchKeywords)
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    private fun initAdapter() {
        mAdapter = WatermarkLocationAdapter()
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // position indexes mAdapter.data.
                val item = mAdapter.data[position]
                // Unlike the typed path, a picked POI gives its title as provider and address and
                // also copies its coordinates from getLatLonPoint().
                val mapLocation = AMapLocation(item.getTitle())
                mapLocation.address = item.getTitle()
                mapLocation.latitude = item.getLatLonPoint().getLatitude()
                mapLocation.longitude = item.getLatLonPoint().getLongitude()
                MMKVConstant.markAMapLocation = mapLocation
                AppEvents.markChanged().postValue(System.currentTimeMillis())
                dismiss()
            }

        })
        mBind.rlvList.vertical().apply {
            adapter = mAdapter
        }
    }

    private fun searchPoi(keywords: String) {
        // Without the permission there is no result list to search into.
        if (!hasLocationPermission) return
        if (keywords.isEmpty()) {
            mAdapter.setList(mutableListOf())
            return
        }
        // The keywords go in with empty category and city strings, and only the first page of at
        // most 10 results is requested.
        val query = PoiSearch.Query(keywords, "", "")
        query.setPageSize(10)
        query.setPageNum(1)
        // Each text change creates its own PoiSearch and listener, and whichever result arrives
        // replaces the whole list.
        val poiSearch = PoiSearch(context, query)
        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult, code: Int) {
                // Only code 1000 updates the list; any other code leaves the earlier results
                // shown.
                if (code == 1000) {
                    mAdapter.setList(result.getPois().toList())
                }
            }

            override fun onPoiItemSearched(poi: PoiItem, code: Int) {
            }
        })
        // The search runs asynchronously, so searchPoi returns at once and the list changes later
        // in onPoiSearched.
        poiSearch.searchPOIAsyn()
    }

}
