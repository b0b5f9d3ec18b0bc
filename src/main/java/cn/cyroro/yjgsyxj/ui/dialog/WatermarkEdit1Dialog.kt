/*
 * Shows a centered popup for editing one watermark text field, chosen by editType. Type 1 edits
 * the title with a 5-character limit, and type 7 edits custom content with an 8-character limit. A
 * live counter shows the current length. Commit trims the text and stores it in MMKVConstant, as
 * markTitle for type 1 and as markHint for any other type. After the popup has closed, it posts
 * the current time to AppEvents.markChanged().
 */
package cn.cyroro.yjgsyxj.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.databinding.DialogWatermarkEdit1Binding
import com.lxj.xpopup.core.CenterPopupView
import event.AppEvents
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.jessyan.autosize.utils.AutoSizeUtils

class WatermarkEdit1Dialog(context: Context, var editType: Int) : CenterPopupView(context) {

    /**
     * Set only in onCreate. For any editType other than 1 or 7 it stays 0, so the LengthFilter
     * accepts no characters.
     */
    private var maxLength = 0

    private val bindingLazy by lazy {
        DialogWatermarkEdit1Binding.bind(popupImplView)
    }

    override fun onCreate() {
        bindingLazy.apply {
            if (editType == 1) {
                maxLength = 5
                tvTitle.text = "水印标题编辑"
                // The counter starts at zero, for example "0/5" for a title.
                tvEditTitle.text = String.format("水印标题内容 %d/${maxLength}", 0)
            } else if (editType == 7) {
                maxLength = 8
                tvTitle.text = "自定义内容编辑"
                tvEditTitle.text = String.format("自定义内容 %d/${maxLength}", 0)
            }
            // LengthFilter stops input at maxLength characters, so the counter never goes past its
            // limit.
            etEditContent.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            etEditContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Refreshes the counter after each edit. For example, three characters typed under
                // type 7 show "3/8".
                override fun afterTextChanged(editable: Editable) {
                    if (editType == 1) {
                        tvEditTitle.text = String.format("水印标题内容 %d/${maxLength}", editable.length)
                    } else if (editType == 7) {
                        tvEditTitle.text = String.format("自定义内容 %d/${maxLength}", editable.length)
                    }
                }

            })
            btnEditCommit.clickNoRepeat {
                if (editType == 1) {
                    // The text is trimmed before it is stored, so the stored value can be shorter
                    // than the length the counter showed.
                    MMKVConstant.markTitle = etEditContent.text.toString().trim()
                } else {
                    MMKVConstant.markHint = etEditContent.text.toString().trim()
                }
                // The event is posted only after the dismiss finishes. Using the current time as
                // the value makes each post differ from the one before.
                dismissWith {
                    AppEvents.markChanged().postValue(System.currentTimeMillis())
                }
            }
            btnEditClose.clickNoRepeat {
                // Closes the popup without storing anything or posting an event.
                dismissWith { }
            }
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_watermark_edit1
    }

    override fun getMaxWidth(): Int {
        // Caps the popup width at 325 pt, converted to pixels.
        return AutoSizeUtils.pt2px(context, 325F)
    }


}
