package cn.cyroro.yjgsyxj.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextClock
import android.widget.TextView
import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.databinding.LayoutWatermarkViewBinding
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.visible
import app.util.formatDate
import viewutil.ViewUtil

/**
 * Shows one watermark overlay chosen by a numeric id and filled from values kept in MMKVConstant.
 * The constructor inflates a fixed frame, and setUpDataUI clears and refills its container. The id
 * selects a child layout and a date pattern; title, time, date, location and hint are read from
 * MMKVConstant. Stored time and date appear as fixed text, and live TextClocks are used when those
 * values are empty. Every child layout must contain all the view ids that setUpDataUI looks up.
 */
class WatermarkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding: LayoutWatermarkViewBinding

    /**
     * Inflates with this view as root, so the frame's views are attached here before the binding
     * reads them.
     */
    init {
        val inflate = inflate(context, R.layout.layout_watermark_view, this)
        binding = LayoutWatermarkViewBinding.bind(inflate)
    }

    /**
     * Maps a watermark id to its child layout. -1 means no watermark, and any id not listed falls
     * back to layout_watermark_child1, so id 2 gets child1. Several ids share a layout; for
     * example, 80 and 128 both use child80.
     */
    private fun getLayoutId(id: Int): Int {
        var layoutId = R.layout.layout_watermark_child1
        if (id == -1) return -1
        when (id) {
            96 -> layoutId = R.layout.layout_watermark_child96
            99 -> layoutId = R.layout.layout_watermark_child99
            101 -> layoutId = R.layout.layout_watermark_child4
            117 -> layoutId = R.layout.layout_watermark_child117
            80, 128 -> layoutId = R.layout.layout_watermark_child80

            84 -> layoutId = R.layout.layout_watermark_child84
            78 -> layoutId = R.layout.layout_watermark_child1
            91 -> layoutId = R.layout.layout_watermark_child2
            94 -> layoutId = R.layout.layout_watermark_child94
            79 -> layoutId = R.layout.layout_watermark_child79
            114 -> layoutId = R.layout.layout_watermark_child114
            115 -> layoutId = R.layout.layout_watermark_child115
            139 -> layoutId = R.layout.layout_watermark_child139
            105 -> layoutId = R.layout.layout_watermark_child105
            106 -> layoutId = R.layout.layout_watermark_child106
            110 -> layoutId = R.layout.layout_watermark_child110
            109 -> layoutId = R.layout.layout_watermark_child109
            149 -> layoutId = R.layout.layout_watermark_child149
            82 -> layoutId = R.layout.layout_watermark_child82
            83 -> layoutId = R.layout.layout_watermark_child83
            93 -> layoutId = R.layout.layout_watermark_child93
            130 -> layoutId = R.layout.layout_watermark_child3
            92 -> layoutId = R.layout.layout_watermark_child92
            131 -> layoutId = R.layout.layout_watermark_child131
            136 -> layoutId = R.layout.layout_watermark_child136
            81 -> layoutId = R.layout.layout_watermark_child81
            104 -> layoutId = R.layout.layout_watermark_child104
        }
        return layoutId
    }

    /**
     * Rebuilds the watermark on every call, so it can be called again after a stored value
     * changes. The container is cleared first, which leaves it empty for id -1.
     */
    fun setUpDataUI(id: Int = MMKVConstant.markId) {
        binding.watermarkContainer.removeAllViews()
        val layoutId = getLayoutId(id)
        if (layoutId == -1) return
        val childView = ViewUtil.inflateLayout(layoutId)
        val tvMarkTitle: TextView =
            childView.findViewById(R.id.tv_mark_child_title)
        tvMarkTitle.text = MMKVConstant.markTitle

        val tcMarkHour: TextClock = childView.findViewById(R.id.tc_mark_child_hour)
        val tvMarkHour: TextView = childView.findViewById(R.id.tv_mark_child_hour)
        val tcMarkDate: TextClock = childView.findViewById(R.id.tc_mark_child_date)
        val tvMarkDate: TextView = childView.findViewById(R.id.tv_mark_child_date)
        val tvMarkLocation: TextView = childView.findViewById(R.id.tv_mark_child_location)
        val tvMarkHint: TextView = childView.findViewById(R.id.tv_mark_child_hint)
        val tvMarkLatLong: TextView = childView.findViewById(R.id.tv_mark_child_lat_long)

        // The latitude/longitude line is hidden in every layout.
        tvMarkLatLong.gone()

        // A stored hour wins over the clock: it is reformatted to HH:mm and the TextClock is
        // hidden. Otherwise the TextClock shows the live time.
        if (MMKVConstant.markHour.isNotEmpty()) {
            tvMarkHour.visible()
            tcMarkHour.gone()
            tvMarkHour.text = MMKVConstant.markHour.formatDate("HH:mm")
        } else {
            tvMarkHour.gone()
            tcMarkHour.visible()
            // Both formats are set to HH:mm, so the clock shows 24-hour time whatever the device
            // setting.
            tcMarkHour.setFormat12Hour("HH:mm")
            tcMarkHour.setFormat24Hour("HH:mm")
        }
        // The same pattern feeds both the fixed date text and the live clock, so a layout shows
        // one date style either way.
        val datePattern = getDateFormat(id)
        if (MMKVConstant.markDate.isNotEmpty()) {
            tcMarkDate.gone()
            tvMarkDate.visible()
            tvMarkDate.text = MMKVConstant.markDate.formatDate(datePattern)
        } else {
            tvMarkDate.gone()
            tcMarkDate.visible()
            tcMarkDate.setFormat12Hour(datePattern)
            tcMarkDate.setFormat24Hour(datePattern)
        }
        if (MMKVConstant.markAMapLocation == null) {
            tvMarkLocation.text = "未获取到定位信息"
        } else {
            val aMapLocation = MMKVConstant.markAMapLocation
            // Uses the last fix stored by MapHelper; a fix without an address leaves the text
            // empty.
            tvMarkLocation.text = aMapLocation?.address
        }

        val hint = MMKVConstant.markHint
        tvMarkHint.text = hint
        tvMarkHint.visible()

        binding.watermarkContainer.addView(childView)
    }

    private fun getDateFormat(id: Int): String {
        // Id 2 puts the weekday on a second line; every other id keeps the date and weekday on one
        // line.
        var pattern = "yyyy/MM/dd EEEE"
        when (id) {
            2 -> pattern = "yyyy/MM/dd\nEEEE"
        }
        return pattern
    }
}
