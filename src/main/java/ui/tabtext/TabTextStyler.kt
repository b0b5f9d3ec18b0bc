/*
 * Replaces each tab's label with a custom TextView whose size and boldness depend on whether the
 * tab is selected, then keeps that styling in step as the selection changes. Configure with
 * bindTabLayout and the chainable setters, then call applyTextStyle. The work is posted to the
 * TabLayout's message queue, so tabs added earlier in the same pass are present when it runs.
 */
package ui.tabtext

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 *TabLayout的文字样式
 *可配置未选中的文字大小、加粗，选中时的文字大小、加粗
 */
open class TabTextStyler {

   var context: Context? = null
    var tabLayout: TabLayout? = null
    var normalTextBold = false
    var selectTextBold = false
    /**
     * Sizes are in sp, because both setTextSize(float) and the textSize property use scaled pixels
     * by default.
     */
    var normalTextSize = 14f
    var selectTextSize = 14f

    fun bindTabLayout(tabLayout: TabLayout) {
        this.tabLayout = tabLayout
        context = tabLayout.context
    }

    fun normalTextBold(normalTextBold: Boolean): TabTextStyler {
        this.normalTextBold = normalTextBold
        return this
    }

    fun selectTextBold(selectTextBold: Boolean): TabTextStyler {
        this.selectTextBold = selectTextBold
        return this
    }

    fun normalTextSize(normalTextSize: Float): TabTextStyler {
        this.normalTextSize = normalTextSize
        return this
    }

    fun selectTextSize(selectTextSize: Float): TabTextStyler {
        this.selectTextSize = selectTextSize
        return this
    }

    /**
     * Does nothing when no TabLayout is bound, since post is called through the nullable
     * tabLayout. The size and bold fields are read when the posted block and the listener run, not
     * when this is called.
     */
    fun applyTextStyle() {
        tabLayout?.post {
            val mTabLayout = tabLayout
            if (mTabLayout != null) {
                for (i in 0 until mTabLayout.tabCount) {
                    val tab = mTabLayout.getTabAt(i)
                    if (tab != null) {
                        // A new TextView is set as every tab's customView, replacing any custom
                        // view already there. The listener below finds the label only through this
                        // TextView.
                        val tabTextView = TextView(mTabLayout.context)
                        //默认使用tabtext赋值
                        tabTextView.text = tab.text
                        // Example: with tab 1 selected, normalTextSize 14 and selectTextSize 16,
                        // tab 1 gets 16 and selectTextBold, and every other tab gets 14 and
                        // normalTextBold.
                        tabTextView.setTextSize(if (mTabLayout.selectedTabPosition == i) selectTextSize else normalTextSize)
                        if (mTabLayout.selectedTabPosition == i) {
                            tabTextView.paint.isFakeBoldText = selectTextBold
                        } else {
                            tabTextView.paint.isFakeBoldText = normalTextBold
                        }
                        tabTextView.gravity = Gravity.CENTER
                        // Reuses the TabLayout's own tab text color list, so label colors follow
                        // the TabLayout's configuration.
                        tabTextView.setTextColor(mTabLayout.tabTextColors)
                        tab.customView = tabTextView
                    }
                }
                mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                        // The safe cast skips tabs whose custom view is not a TextView, such as
                        // tabs added after the posted block ran.
                        val textView = tab?.customView as? TextView
                        if (textView != null) {
                            textView.textSize = selectTextSize
                            textView.paint.isFakeBoldText = selectTextBold
                        }
                    }

                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        val textView = tab?.customView as? TextView
                        if (textView != null) {
                            textView.textSize = selectTextSize
                            textView.paint.isFakeBoldText = selectTextBold
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        val textView = tab?.customView as? TextView
                        if (textView != null) {
                            textView.textSize = normalTextSize
                            textView.paint.isFakeBoldText = normalTextBold
                        }
                    }
                })
            }
        }
    }
}
