// Stand-in for TitleBar (com.hjq.bar): a bar with a back button on the left and a centred title.
package com.hjq.bar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources

/**
 * XML attributes such as a title are ignored here, so a title set in layout XML does not show; the
 * real bar reads them.
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val dp = resources.displayMetrics.density
    private val titleView = TextView(context).apply {
        textSize = 18f
        setTextColor(Color.BLACK)
        maxLines = 1
    }
    private var listener: OnTitleBarListener? = null

    init {
        minimumHeight = (48 * dp).toInt()
        addView(ImageView(context).apply {
            setImageDrawable(AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material))
            setPadding((14 * dp).toInt(), 0, (14 * dp).toInt(), 0)
            setOnClickListener { listener?.onLeftClick(this@TitleBar) }
        }, LayoutParams(-2, -1, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(-2, -2, Gravity.CENTER))
    }

    fun setTitle(title: CharSequence?): TitleBar {
        titleView.text = title
        return this
    }

    fun setOnTitleBarListener(listener: OnTitleBarListener?): TitleBar {
        this.listener = listener
        return this
    }
}
