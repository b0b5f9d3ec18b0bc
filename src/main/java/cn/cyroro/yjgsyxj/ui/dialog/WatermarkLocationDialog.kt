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
import com.amap.api.services.poisearch.a
import com.amap.api.services.poisearch.b
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.permissions.g
import com.lxj.xpopup.core.CenterPopupView
import event.AppEvent
import id.m
import me.hgj.mvvmhelper.ext.d
import me.jessyan.autosize.utils.AutoSizeUtils
import x4.f

/**
 * 水印位置设置
 */
class WatermarkLocationDialog(context: Context) : CenterPopupView(context) {

    private val mBind by lazy { DialogWatermarkLocationBinding.bind(popupImplView) }
    /**
     * Created only when fine location permission is held.
     */
    private lateinit var mAdapter: WatermarkLocationAdapter
    private var hasLocationPermission = false

    override fun getImplLayoutId(): Int = R.layout.dialog_watermark_location

    override fun getMaxWidth(): Int {
        return AutoSizeUtils.pt2px(context, 375f)
    }

    override fun G() {
        val mBind = mBind
        mBind.title.text = "我的位置"
        if (g.m(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            hasLocationPermission = true
            initAdapter()
        } else {
            hasLocationPermission = false
        }
        /**
         * 使用手动输入的地址
         */
        mBind.btnEditCommit.d {
            val address = mBind.searchAddressEdit.text.toString().trim()
            // Blank input, after trimming, is rejected and the dialog stays open.
            if (address.isEmpty()) {
                ToastUtils.S("请输入修改的位置!")
                return@d
            }
            // A typed address has no coordinates: the text is used as the constructor argument and
            // as the address, and latitude and longitude are left unset.
            val mapLocation = AMapLocation(address)
            mapLocation.address = address
            MMKVConstant.markAMapLocation = mapLocation
            AppEvent.toast().postValue(System.currentTimeMillis())
            q()
        }
        /**
         * 重新定位
         */
        mBind.btnEditLocation.d {
            // The toast and q() run only when MapHelper invokes this callback.
            MapHelper.requestLocation {
                ToastUtils.S("定位成功,已更新当前位置!")
                q()
            }
        }
        mBind.btnEditClose.d {
            s {

            }
        }
        mBind.searchAddressEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every text change starts a new search.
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
        mAdapter.D1(object : f {
            override fun a(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // position indexes mAdapter.data, and the cast assumes the adapter holds PoiItem
                // entries.
                val item = mAdapter.data[position] as PoiItem
                // A picked result stores its name text as the address and its coordinates as
                // latitude and longitude.
                val mapLocation = AMapLocation(item.F())
                mapLocation.address = item.F()
                mapLocation.latitude = item.s().f()
                mapLocation.longitude = item.s().h()
                MMKVConstant.markAMapLocation = mapLocation
                AppEvent.toast().postValue(System.currentTimeMillis())
                q()
            }

        })
        m.d(mBind.rlvList).apply {
            adapter = mAdapter
        }
    }

    private fun searchPoi(keywords: String) {
        if (keywords.isEmpty()) {
            mAdapter.x1(mutableListOf())
        }
        val query = b.b(keywords, "", "")
        query.A(10)
        query.z(1)
        val poiSearch = b(context, query)
        poiSearch.l(object : b.a {
            override fun a(result: a, code: Int) {
                // Only code 1000 replaces the list; any other code leaves the current results in
                // place.
                if (code == 1000) {
                    mAdapter.x1(result.e().toList())
                }
            }

            override fun b(poi: PoiItem, code: Int) {
            }
        })
        poiSearch.g()
    }

}
