/*
 * Shows a feedback form with a title bar, a three-column grid list and two text fields, and checks
 * the input when the confirm button is tapped. The grid starts with one empty-string item added in
 * initView. The confirm handler requires the phone field to be exactly 11 characters and the
 * feedback text to be at least 7 characters, both after trimming, and shows a toast for the first
 * rule that fails. When both pass, the screen closes and a confirmation toast is shown.
 */
package cn.cyroro.yjgsyxj.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.core.base.BaseActivity
import cn.cyroro.yjgsyxj.databinding.ActivityReportPaintBinding
import cn.cyroro.yjgsyxj.ui.adapter.ReportPaintAdapter
import cn.cyroro.yjgsyxj.vm.CameraViewModel

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar


import me.hgj.mvvmhelper.ext.clickNoRepeat

class ReportPaintActivity : BaseActivity<CameraViewModel, ActivityReportPaintBinding>() {

    /**
     * Built on first access, which happens when initView assigns it to the list.
     */
    private val mAdapter: ReportPaintAdapter by lazy {
        ReportPaintAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                if (mAdapter.data[position].isEmpty()) {
                    mAdapter.data.size
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.titleBarBinding.titleBar.apply {
            setTitle("意见反馈")
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    finish()
                }
            })
        }
        mBind.list.apply {
            // Three items per row.
            layoutManager = GridLayoutManager(this@ReportPaintActivity, 3)
            adapter = mAdapter
        }
        // Seeds the grid with a single empty-string item, so it is not empty on first display.
        mAdapter.addData("")
        mBind.confirmButton.clickNoRepeat {
            // The checks run in order and stop at the first failure. Only the length is tested, so
            // any 11 non-blank-edged characters pass.
            if (mBind.inputNumberEdit.text.toString().trim().length != 11) {
                ToastUtils.showShort("手机号码格试不正确，请重新输入!")
            } else if (mBind.inputTextEdit.text.toString().trim().length < 7) {
                ToastUtils.showShort("反馈内容必须7个字以上，请完整描述诉求!")
            } else {
                finish()
                ToastUtils.showShort("您的反馈已提交!后续将有客服联系您，请保持电话畅通!")
            }
        }
    }

    /**
     * White status bar with dark icons, with the title bar padded below it.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .titleBar(mBind.titleBarBinding.titleBar)
            .init()
    }

    companion object Starter {
        /**
         * The argument defaults to the current top activity, so callers can omit it.
         */
        fun start(activity: Activity = ActivityUtils.getTopActivity()) {
            ActivityUtils.startActivity(Intent(activity, ReportPaintActivity::class.java))
        }
    }
}
