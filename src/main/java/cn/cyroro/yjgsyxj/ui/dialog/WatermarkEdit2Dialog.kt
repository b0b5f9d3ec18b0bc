/*
 * Shows a centered popup that edits one stored watermark value with a date-time picker: the date
 * when editType is 2, or the hour and minute when it is 3. The picker starts from the stored
 * millisecond string when one exists, and every change it reports is kept in timeMillis. Commit
 * writes that value back as text, and clear writes an empty string. Both then post the current
 * time to AppEvents.markChanged() once the dismiss has finished, so observers redraw with the new
 * stored value.
 */
package cn.cyroro.yjgsyxj.ui.dialog

import android.content.Context
import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.databinding.DialogWatermarkEdit2Binding
import com.lxj.xpopup.core.CenterPopupView
import event.AppEvents
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.jessyan.autosize.utils.AutoSizeUtils

class WatermarkEdit2Dialog(
    context: Context,
    var editType: Int
) : CenterPopupView(context) {

    private val mBind by lazy { DialogWatermarkEdit2Binding.bind(popupImplView) }
    /**
     * Holds the last value reported by the picker, which reports the value its wheels show as soon
     * as the listener is set, so a commit without touching the picker stores that value.
     */
    private var timeMillis: Long = 0

    override fun getImplLayoutId(): Int = R.layout.dialog_watermark_edit2

    /**
     * The width cap is 325 pt, converted to pixels for the current screen by AutoSizeUtils.
     */
    override fun getMaxWidth(): Int {
        return AutoSizeUtils.pt2px(context, 325f)
    }

    override fun onCreate() {
        when (editType) {
            2 -> {
                mBind.tvTitle.text = "修改年/月/日"
                mBind.tvEditTitle.text = "日期编辑"
                // The value is a millisecond count kept as text; the empty check keeps toLong()
                // from throwing on a cleared value.
                if (MMKVConstant.markDate.isNotEmpty()) {
                    mBind.dataPicker.setDefaultMillisecond(MMKVConstant.markDate.toLong())
                }
                mBind.dataPicker.setDisplayType(intArrayOf(0, 1, 2))
            }
            3 -> {
                mBind.tvTitle.text = "修改时/分"
                mBind.tvEditTitle.text = "时间编辑"

                if (MMKVConstant.markHour.isNotEmpty()) {
                    mBind.dataPicker.setDefaultMillisecond(MMKVConstant.markHour.toLong())
                }
                mBind.dataPicker.setDisplayType(intArrayOf(3, 4))
            }
        }
        mBind.dataPicker.setOnDateTimeChangedListener {
            timeMillis = it
        }
        mBind.btnEditCommit.clickNoRepeat {
            // Any editType other than 2 writes markHour, so only the date case has to be told
            // apart.
            if (editType == 2) {
                MMKVConstant.markDate = timeMillis.toString()
            } else {
                MMKVConstant.markHour = timeMillis.toString()
            }
            // The callback runs after the popup has closed, so observers react once it is gone.
            dismissWith {
                AppEvents.markChanged().postValue(System.currentTimeMillis())
            }
        }
        // The empty string written here is what the isNotEmpty checks in onCreate read as having
        // no stored default.
        mBind.btnEditClear.clickNoRepeat {
            if (editType == 2) {
                MMKVConstant.markDate = ""
            } else {
                MMKVConstant.markHour = ""
            }
            dismissWith {
                AppEvents.markChanged().postValue(System.currentTimeMillis())
            }
        }
        mBind.btnEditClose.clickNoRepeat {
            dismissWith {

            }
        }
    }

}
