/*
 * Base for TabLayout indicator styles with chainable setters. Color and gravity are pushed
 * straight to the bound TabLayout. Width and height are only stored on this object.
 */
package ui.tab

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.Px
import com.google.android.material.tabs.TabLayout

/**
 * 适用于tabLayout的指示器样式,支持自行配置指示器宽,高等
 *
 * @see TabLayout.setSelectedTabIndicatorColor
 * @see TabLayout.setSelectedTabIndicatorGravity
 */
abstract class TabIndicatorStyle {
    companion object {
        val selectedIndex = -1
    }

    var context: Context? = null
    var tabLayout: TabLayout? = null
    var width = 0
    var height = 0
    /**
     * Call this before indicatorColor or indicatorGravity. Until then tabLayout is null and those
     * calls silently do nothing.
     */
    fun bindTabLayout(tabLayout: TabLayout) {
        this.tabLayout = tabLayout
        context = tabLayout.context
    }

    abstract fun apply()
    fun indicatorColor(@ColorInt color: Int): TabIndicatorStyle {
        tabLayout?.setSelectedTabIndicatorColor(color)
        return this
    }

    fun indicatorGravity(gravity: Int): TabIndicatorStyle {
        tabLayout?.setSelectedTabIndicatorGravity(gravity)
        return this
    }

    fun indicatorHeight(@Px height: Int): TabIndicatorStyle {
        this.height = height
        return this
    }

    /**
     * Only records the value. Nothing in this class sends width or height to the TabLayout.
     */
    fun indicatorWidth(@Px width: Int): TabIndicatorStyle {
        this.width = width
        return this
    }
}
