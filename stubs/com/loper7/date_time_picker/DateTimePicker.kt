// Stand-in for DateTimePicker (com.loper7.date_time_picker): year/month/day/hour/minute/second wheels giving back the picked millis.
package com.loper7.date_time_picker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar

class DateTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val calendar = Calendar.getInstance()
    private val fields = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
    private val pickers = fields.map { NumberPicker(context) }
    private var listener: ((Long) -> Unit)? = null

    init {
        gravity = android.view.Gravity.CENTER
        pickers.forEachIndexed { i, picker ->
            addView(picker, LayoutParams(0, -2, 1f))
            picker.setOnValueChangedListener { _, _, value ->
                // the day is kept within the new month; months are 0-based in Calendar, the wheel shows 1..12
                val day = if (fields[i] == Calendar.DAY_OF_MONTH) value else calendar.get(Calendar.DAY_OF_MONTH)
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(fields[i], if (fields[i] == Calendar.MONTH) value - 1 else value)
                calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
                refresh()
                listener?.invoke(calendar.timeInMillis)
            }
        }
        refresh()
    }

    /** Sets each wheel's range for the current date (day count follows year and month) and its value. */
    private fun refresh() {
        pickers.forEachIndexed { i, picker ->
            val f = fields[i]
            val offset = if (f == Calendar.MONTH) 1 else 0
            picker.minValue = if (f == Calendar.YEAR) 1900 else calendar.getActualMinimum(f) + offset
            picker.maxValue = if (f == Calendar.YEAR) 2100 else calendar.getActualMaximum(f) + offset
            picker.value = calendar.get(f) + offset
        }
    }

    fun setDefaultMillisecond(time: Long) {
        calendar.timeInMillis = time
        refresh()
    }

    /** types: 0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second. */
    fun setDisplayType(types: IntArray?) {
        pickers.forEachIndexed { i, picker -> picker.visibility = if (types == null || i in types) VISIBLE else GONE }
    }

    fun setOnDateTimeChangedListener(callback: ((Long) -> Unit)?) {
        listener = callback
        callback?.invoke(calendar.timeInMillis)
    }
}
