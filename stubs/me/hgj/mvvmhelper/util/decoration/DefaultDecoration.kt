// Stand-in for MvvmHelper (me.hgj.mvvmhelper): transparent item spacing for linear and grid RecyclerViews.
package me.hgj.mvvmhelper.util.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * HORIZONTAL puts [size] between rows, GRID between rows and columns; [startVisible] adds it before the first row
 * (and, with GRID, at the left/right edges), [endVisible] after the last row.
 */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    var orientation = DividerOrientation.HORIZONTAL
    var startVisible = false
    var endVisible = false
    private var size = 1

    fun setDivider(width: Int, dp: Boolean) {
        size = if (dp) (width * context.resources.displayMetrics.density + 0.5f).toInt() else width
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        val row = position / spanCount
        val lastRow = (state.itemCount - 1) / spanCount
        outRect.top = if (row > 0 || startVisible) size else 0
        outRect.bottom = if (row == lastRow && endVisible) size else 0
        if (orientation == DividerOrientation.GRID) {
            if (startVisible) {
                outRect.left = size - column * size / spanCount
                outRect.right = (column + 1) * size / spanCount
            } else {
                outRect.left = column * size / spanCount
                outRect.right = size - (column + 1) * size / spanCount
            }
        }
    }
}
