package cn.cyroro.yjgsyxj.ui.dialog

import android.content.Context
import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.databinding.DialogWatermarkEdit2Binding
import com.lxj.xpopup.core.CenterPopupView
import event.AppEvent
import me.hgj.mvvmhelper.ext.d
import me.jessyan.autosize.utils.AutoSizeUtils

class WatermarkEdit2Dialog(
    context: Context,
    var editType: Int
) : CenterPopupView(context) {

    private val mBind by lazy { DialogWatermarkEdit2Binding.bind(popupImplView) }
    /**
     * Holds the last value reported by the picker and stays 0 until the picker reports a change,
     * so a commit without touching the picker stores "0".
     */
    private var timeMillis: Long = 0

    override fun getImplLayoutId(): Int = R.layout.dialog_watermark_edit2

    override fun getMaxWidth(): Int {
        return AutoSizeUtils.pt2px(context, 325f)
    }

    override fun G() {
        val mBind = mBind
        // Only 2 and 3 set up the title and picker; commit and clear write markDate only for 2,
        // and markHour for any other value.
        when (editType) {
            2 -> {
                mBind.title.text = "修改年/月/日"
                mBind.editTitle.text = "日期编辑"
                // An empty string means nothing is stored; the guard keeps toLong() from throwing
                // NumberFormatException.
                if (MMKVConstant.markDate2.isNotEmpty()) {
                    mBind.dataPicker.setDefaultMillisecond(MMKVConstant.markDate2.toLong())
                }
                mBind.dataPicker.setDisplayType(intArrayOf(0, 1, 2))
            }
            3 -> {
                mBind.title.text = "修改时/分"
                mBind.editTitle.text = "时间编辑"

                if (MMKVConstant.markHour2.isNotEmpty()) {
                    mBind.dataPicker.setDefaultMillisecond(MMKVConstant.markHour2.toLong())
                }
                mBind.dataPicker.setDisplayType(intArrayOf(3, 4))
            }
        }
        mBind.dataPicker.setOnDateTimeChangedListener {
            timeMillis = it
        }
        mBind.btnEditCommit.d {
            if (editType == 2) {
                MMKVConstant.markDate = timeMillis.toString()
            } else {
                MMKVConstant.markHour = timeMillis.toString()
            }
            s {
                // The posted timestamp only signals a change; the list dialog's observer ignores
                // the value and just refreshes.
                AppEvent.toast().postValue(System.currentTimeMillis())
            }
        }
        mBind.btnEditClear.d {
            if (editType == 2) {
                // Clearing stores an empty string, not a number.
                MMKVConstant.markDate = ""
            } else {
                MMKVConstant.markHour = ""
            }
            s {
                AppEvent.toast().postValue(System.currentTimeMillis())
            }
        }
        mBind.btnEditClose.d {
            s {

            }
        }
    }

}
