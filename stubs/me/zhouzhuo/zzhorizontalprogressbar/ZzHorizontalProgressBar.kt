// Stand-in for ZzHorizontalProgressBar (me.zhouzhuo.zzhorizontalprogressbar): a rounded horizontal progress bar.
package me.zhouzhuo.zzhorizontalprogressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ZzHorizontalProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var max = 100
        set(value) { field = value; invalidate() }
    var progress = 0
        set(value) { field = value.coerceIn(0, max); invalidate() }

    override fun onDraw(canvas: Canvas) {
        val r = height / 2f
        // Colours are fixed; unlike the library's bar, none is read from XML attributes.
        paint.color = Color.parseColor("#E5E5E5")
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), r, r, paint)
        paint.color = Color.parseColor("#FF6F3D")
        canvas.drawRoundRect(0f, 0f, width * progress / max.toFloat(), height.toFloat(), r, r, paint)
    }
}
