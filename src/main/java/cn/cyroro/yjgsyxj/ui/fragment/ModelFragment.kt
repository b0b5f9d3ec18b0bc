/*
 * Shows a two-column grid of watermark templates taken from the ModelListDataItem passed in the
 * fragment arguments. Tapping a card stores its markId in MMKVConstant, marks the card as selected
 * and posts a change signal on AppEvents. Tapping a card's edit button opens WatermarkInfoActivity
 * for that markId instead. The fragment must be built through newInstance, because initView
 * requires the "data" argument.
 */
package cn.cyroro.yjgsyxj.ui.fragment

import android.os.Bundle
import android.view.View

import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.core.base.BaseFragment
import cn.cyroro.yjgsyxj.app.data.ModelListDataItem
import cn.cyroro.yjgsyxj.app.data.SyModel
import cn.cyroro.yjgsyxj.databinding.FragmentModelBinding
import cn.cyroro.yjgsyxj.ui.activity.WatermarkInfoActivity
import cn.cyroro.yjgsyxj.ui.adapter.WatermarkListAdapter
import cn.cyroro.yjgsyxj.vm.CameraViewModel

import com.chad.library.adapter.base.BaseQuickAdapter

import event.AppEvents

import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.grid

import me.hgj.mvvmhelper.util.decoration.DividerOrientation

import me.jessyan.autosize.utils.AutoSizeUtils

import com.chad.library.adapter.base.listener.OnItemChildClickListener

class ModelFragment : BaseFragment<CameraViewModel, FragmentModelBinding>() {

    companion object {
        /**
         * This stores the item under the key "data", which is the key initView reads back. A
         * fragment created without this factory has null arguments, so the !! in initView throws.
         */
        fun newInstance(model: ModelListDataItem): ModelFragment {
            val fragment = ModelFragment()
            val bundle = Bundle()
            bundle.putParcelable("data", model)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var model: ModelListDataItem

    private lateinit var mAdapter: WatermarkListAdapter

    override fun initView(savedInstanceState: Bundle?) {
        model = arguments?.getParcelable<ModelListDataItem>("data")!!
        initWatermarkList()
    }

    private fun initWatermarkList() {
        mAdapter = WatermarkListAdapter()
        // The 7pt gap is converted to pixels so the spacing scales with AutoSize. Because start
        // and end are visible, the outer edges get the same gap as the inner ones.
        val itemDec = AutoSizeUtils.pt2px(context, 7.0f)
        mBind.rlWatermarkList
            .grid(2)
            .divider {
                orientation = DividerOrientation.GRID
                setDivider(itemDec, false)
                startVisible = true
                endVisible = true
            }
            .adapter = mAdapter
        // 编辑按钮：打开水印详情
        mAdapter.addChildClickViewIds(R.id.btn_edit_mark)
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The position indexes mAdapter.data, which setList filled from model.syModelList.
                val entity: SyModel = mAdapter.data[position]
                WatermarkInfoActivity.Launcher.start(markId = entity.markId)
            }
        })
        // 选中水印：保存并通知刷新
        mAdapter.setOnItemClickListener { _, _, position ->
            val entity: SyModel = mAdapter.data[position]
            // The markId is persisted before the event is posted, so any observer that reads
            // MMKVConstant.markId already sees the new choice.
            MMKVConstant.markId = entity.markId
            mAdapter.selectedPosition = position
            // The whole list is redrawn so that the previously selected card also loses its
            // selected state.
            mAdapter.notifyDataSetChanged()
            // The value is the current time and serves only as a signal to observers of
            // markChanged.
            AppEvents.markChanged().postValue(System.currentTimeMillis())
        }
        // The adapter receives a mutable copy, so edits made through the adapter do not alter
        // model.syModelList.
        mAdapter.setList(model.syModelList.toMutableList())
    }
}
