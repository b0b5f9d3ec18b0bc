/*
 * Lists the files in the view model's history directory as a three-column image grid and lets the
 * user view or delete each one. initView sets the title and back action, then calls initList.
 * initList reads the directory once, sets the grid spacing, binds each File into an image view
 * through Glide and hands the list to the adapter. Tapping a picture opens a two-option popup:
 * option 0 opens the preview screen, and option 1 deletes the file from disk and removes its row.
 */
package cn.cyroro.yjgsyxj.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.core.base.BaseActivity
import cn.cyroro.yjgsyxj.app.data.CameraPreviewData
import cn.cyroro.yjgsyxj.databinding.ActivityAppHistoryBinding
import cn.cyroro.yjgsyxj.databinding.LayoutItemAppHistoryBinding
import cn.cyroro.yjgsyxj.vm.CameraViewModel

import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup

import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.grid

import java.io.File
import java.util.Locale

import me.hgj.mvvmhelper.util.decoration.DividerOrientation
import me.jessyan.autosize.utils.AutoSizeUtils


import com.blankj.utilcode.util.FileUtils

class AppHistoryActivity : BaseActivity<CameraViewModel, ActivityAppHistoryBinding>() {

    companion object Launcher {
        /**
         * Activity 跳转工具
         */
        fun start(mContext: Activity = ActivityUtils.getTopActivity()) {
            val intent = Intent(mContext, AppHistoryActivity::class.java)
            ActivityUtils.startActivity(intent)
        }
    }

    private fun initList() {
        // The directory is read only here, so files added while the screen is open appear only
        // when it is created again.
        val list = FileUtils.listFilesInDir(mViewModel.historyDirFile)
        mBind.recyclerView.grid(3).divider {
            orientation = DividerOrientation.GRID
            startVisible = true
            endVisible = true
            // The 11pt gap is converted to pixels so it scales with the screen; with start and end
            // visible, the outer edges of the grid get the same gap.
            setDivider(AutoSizeUtils.pt2px(this@AppHistoryActivity, 11F), false)
        }.setup {
            addType<File>(R.layout.layout_item_app_history)
            onClick(R.id.iv_pic) {
                XPopup.Builder(this.context).asCenterList(
                    "请选择操作",
                    arrayOf("查看", "删除")
                ) { position: Int, text: String? ->
                    val f = getModel<File>()
                    if (position == 0) {
                        val suffix = FileUtils.getFileExtension(f)
                        TakePreViewActivity.start(
                            this@AppHistoryActivity,
                            CameraPreviewData(
                                if (suffix.lowercase(Locale.getDefault())
                                        .contains("mp4")
                                ) 1 else 0, f
                            ),
                            false
                        )
                    } else if (position == 1) {
                        // The file is deleted from disk before its row is taken out; the list
                        // removal and notifyItemRemoved use the same modelPosition, so the
                        // adapter's data and its displayed rows stay in step.
                        FileUtils.delete(f)
                        mBind.recyclerView.mutable
                            .removeAt(modelPosition)

                        mBind.recyclerView.bindingAdapter
                            .notifyItemRemoved(
                                modelPosition
                            )
                    }
                }
                    .show()
            }
            onBind {
                val binding = getBinding<LayoutItemAppHistoryBinding>()
                Glide.with(binding.ivPic)
                    .load(getModel<File>())
                    .into(
                        binding.ivPic
                    )
            }
        }.models = list
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.layoutTitleBar.titleBar.setTitle("历史记录")
        mBind.layoutTitleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
        initList()
    }

    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBar(mBind.layoutTitleBar.titleBar)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
    }
}
