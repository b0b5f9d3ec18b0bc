// Stand-in for XPopup (com.lxj.xpopup): the Builder that configures and creates popups, with confirm and list popups.
package com.lxj.xpopup

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.SimpleCallback

class XPopup {
    class Builder(private val context: Context) {
        internal var dismissOnBackPressed = true
        internal var dismissOnTouchOutside = true
        internal var enableDrag = true
        internal var isCenterHorizontal = false
        internal var offsetY = 0
        internal var shadowBgColor = Color.parseColor("#7F000000")
        internal var popupCallback: SimpleCallback? = null
        internal var popupAnimation: PopupAnimation? = null

        fun dismissOnBackPressed(b: Boolean) = apply { dismissOnBackPressed = b }
        fun dismissOnTouchOutside(b: Boolean) = apply { dismissOnTouchOutside = b }
        // no drag gesture here: a bottom popup closes only by back, outside touch or its own buttons
        fun enableDrag(b: Boolean) = apply { enableDrag = b }
        fun isCenterHorizontal(b: Boolean) = apply { isCenterHorizontal = b }
        fun offsetY(y: Int) = apply { offsetY = y }
        fun shadowBgColor(color: Int) = apply { shadowBgColor = color }
        fun setPopupCallback(callback: SimpleCallback) = apply { popupCallback = callback }
        /**
         * Only ScaleAlphaFromCenter is played, in BasePopupView.show, and any other value shows
         * the popup without animation, while the real library animates each kind.
         */
        fun popupAnimation(animation: PopupAnimation) = apply { popupAnimation = animation }

        fun asCustom(popupView: BasePopupView?): BasePopupView {
            popupView!!.popupInfo = this
            return popupView
        }

        fun asConfirm(title: CharSequence, content: CharSequence, confirmListener: OnConfirmListener) =
            asConfirm(title, content, null, null, confirmListener, null, false)

        fun asConfirm(title: CharSequence, content: CharSequence, confirmListener: OnConfirmListener, cancelListener: OnCancelListener) =
            asConfirm(title, content, null, null, confirmListener, cancelListener, false)

        fun asConfirm(
            title: CharSequence, content: CharSequence, cancelBtnText: CharSequence?, confirmBtnText: CharSequence?,
            confirmListener: OnConfirmListener?, cancelListener: OnCancelListener?, isHideCancel: Boolean,
        ): BasePopupView = asCustom(CodePopup(context) {
            text(title, 18f, true)
            text(content, 15f, false)
            val buttons = LinearLayout(context).apply { gravity = Gravity.END }
            if (!isHideCancel) buttons.addView(button(cancelBtnText ?: "取消") { cancelListener?.onCancel() })
            buttons.addView(button(confirmBtnText ?: "确定") { confirmListener?.onConfirm() })
            add(buttons)
        })

        fun asCenterList(title: CharSequence, data: Array<String>, selectListener: OnSelectListener): BasePopupView =
            asCustom(CodePopup(context) {
                text(title, 18f, true)
                data.forEachIndexed { i, s -> add(button(s) { selectListener.onSelect(i, s) }) }
            })
    }

    /** A center popup whose content is built in code: a white rounded column. */
    private class CodePopup(context: Context, val build: CodePopup.() -> Unit) : CenterPopupView(context) {
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply { setColor(Color.WHITE); cornerRadius = dp(12).toFloat() }
            setPadding(dp(20), dp(16), dp(20), dp(8))
        }

        fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()

        override fun createImplView(): View = column.also { build() }

        override fun getMaxWidth() = resources.displayMetrics.widthPixels * 4 / 5

        fun add(v: View) = column.addView(v)

        fun text(s: CharSequence, size: Float, bold: Boolean) = add(TextView(context).apply {
            text = s
            textSize = size
            setTextColor(Color.BLACK)
            if (bold) typeface = Typeface.DEFAULT_BOLD
            setPadding(0, dp(8), 0, dp(8))
        })

        fun button(s: CharSequence, onClick: () -> Unit) = TextView(context).apply {
            text = s
            textSize = 16f
            setTextColor(Color.parseColor("#3478F6"))
            setPadding(dp(12), dp(12), dp(12), dp(12))
            setOnClickListener { onClick(); dismiss() }
        }
    }
}
