/*
 * Shows a bottom popup listing watermark templates, with one tab and one ModelFragment for each
 * entry of MMKVConstant.modelList, paged in a ViewPager. A tab selection is posted to the
 * tabPosition MutableResult, and the pager observes it to switch pages. onCreate must run
 * initTabData before initNullWatermark, because initViewPager hands the fragments list to the
 * adapter at that point. A markChanged event makes the watermarkView redraw through setUpDataUI,
 * and the null-watermark button stores markId -1, posts that event and closes.
 */
package cn.cyroro.yjgsyxj.ui.dialog

import android.content.Context
import android.content.res.Resources
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.data.ModelListDataItem
import cn.cyroro.yjgsyxj.databinding.DialogWatermarkListBinding
import cn.cyroro.yjgsyxj.ui.adapter.ModelFragmentAdapter
import cn.cyroro.yjgsyxj.ui.fragment.ModelFragment
import com.kunminx.architecture.domain.message.MutableResult
import com.lxj.xpopup.core.BottomPopupView
import event.AppEvents
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.jessyan.autosize.AutoSizeCompat
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import java.util.ArrayList

/**
 * 水印列表
 */
class WatermarkListDialog(context: Context) : BottomPopupView(context) {

    private val mBind by lazy { DialogWatermarkListBinding.bind(popupImplView) }

    private val titles = mutableListOf<String>()

    private val fragments = mutableListOf<ModelFragment>()

    /**
     * This is the selected page index, starting at 0; initViewPager observes it, so tab clicks
     * reach the pager only through this value.
     */
    private val tabPosition = MutableResult(0)

    private fun getWatermarkData(): List<ModelListDataItem> {
        return MMKVConstant.modelList
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_watermark_list

    override fun onCreate() {
        initClickListeners()
        initTabData()
        initNullWatermark()
        AppEvents.markChanged().observe(this) {
            mBind.watermarkView.setUpDataUI()
        }
    }

    private fun initClickListeners() {
        mBind.btnMarkClose.clickNoRepeat {
            dismissWith {}
        }
    }

    private fun initTabData() {
        // Clearing first means the pages rebuilt from modelList match the tab list one for one, in
        // the same order.
        fragments.clear()
        val tabList = ArrayList<CustomTabEntity>()
        getWatermarkData().forEach {
            tabList.add(TabItem(it))
            titles.add(it.modelTypeName)
            fragments.add(ModelFragment.newInstance(it))
        }
        mBind.tabLayout2.setTabData(tabList)
        mBind.tabLayout2.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                tabPosition.postValue(position)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // Posting 0 puts the pager back on the first page once the observer in initViewPager is
        // attached.
        tabPosition.postValue(0)
    }

    private fun initNullWatermark() {
        mBind.btnWatermarkNull.clickNoRepeat {
            MMKVConstant.markId = -1
            // The event is posted before dismiss(), so observers see markId -1 while this popup
            // closes.
            AppEvents.markChanged().postValue(System.currentTimeMillis())
            dismiss()
        }
        initViewPager()
    }

    private fun initViewPager() {
        // The cast requires the popup's context to be a FragmentActivity; any other context throws
        // ClassCastException here.
        mBind.viewPager.adapter = ModelFragmentAdapter(context as FragmentActivity, fragments)
        tabPosition.observe(this) {
            mBind.viewPager.currentItem = it
        }
    }

    /**
     * On the main thread, the resources are first adjusted by AutoSizeCompat to a 375-wide design,
     * so views in this popup keep the adapted density; calls from other threads get the resources
     * unchanged.
     */
    override fun getResources(): Resources {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 375f, true)
        }
        return super.getResources()
    }

}
