// Stand-in for XPopup (com.lxj.xpopup): a full-screen layer over the activity holding the popup's own layout.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

abstract class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {
    internal var popupInfo = XPopup.Builder(context)
    protected lateinit var popupImplView: View
    private val lifecycleRegistry = LifecycleRegistry(this)
    private var dismissWithRunnable: Runnable? = null

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    protected open fun getImplLayoutId(): Int = 0

    protected open fun getMaxWidth(): Int = 0

    protected open fun onCreate() {}

    internal open fun createImplView(): View = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)

    internal open fun implGravity(): Int = Gravity.CENTER

    open fun show(): BasePopupView {
        if (parent != null) return this
        if (!::popupImplView.isInitialized) {
            popupImplView = createImplView()
            popupImplView.isClickable = true
            val lp = (popupImplView.layoutParams as? LayoutParams) ?: LayoutParams(-2, -2)
            lp.gravity = implGravity()
            lp.topMargin += popupInfo.offsetY
            addView(popupImplView, lp)
            setBackgroundColor(popupInfo.shadowBgColor)
            setOnClickListener { if (popupInfo.dismissOnTouchOutside) dismiss() }
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            onCreate()
        }
        var c = context
        while (c !is Activity && c is ContextWrapper) c = c.baseContext
        ((c as Activity).window.decorView as ViewGroup).addView(this, -1, -1)
        isFocusableInTouchMode = true
        requestFocus()
        if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            popupImplView.scaleX = 0.85f
            popupImplView.scaleY = 0.85f
            popupImplView.alpha = 0f
            popupImplView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start()
        }
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        return this
    }

    /**
     * The popup is removed at once with no closing animation, while the real popup animates out
     * before it reports dismissal.
     */
    open fun dismiss() {
        val p = parent as? ViewGroup ?: return
        p.removeView(this)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // Only onDismiss reaches the callback here, while the real library also reports creation
        // and showing.
        popupInfo.popupCallback?.onDismiss(this)
        dismissWithRunnable?.run()
        dismissWithRunnable = null
    }

    fun dismissWith(runnable: Runnable?) {
        dismissWithRunnable = runnable
        dismiss()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode != KeyEvent.KEYCODE_BACK) return super.dispatchKeyEvent(event)
        if (event.action == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss()
        return true
    }

    override fun measureChildWithMargins(child: View, widthSpec: Int, widthUsed: Int, heightSpec: Int, heightUsed: Int) {
        val max = getMaxWidth()
        val spec = if (max <= 0) widthSpec
        else MeasureSpec.makeMeasureSpec(minOf(max, MeasureSpec.getSize(widthSpec)), MeasureSpec.getMode(widthSpec))
        super.measureChildWithMargins(child, spec, widthUsed, heightSpec, heightUsed)
    }
}

open class CenterPopupView(context: Context) : BasePopupView(context)

open class BottomPopupView(context: Context) : BasePopupView(context) {
    override fun implGravity() = Gravity.BOTTOM
}

open class PositionPopupView(context: Context) : BasePopupView(context) {
    override fun implGravity() = Gravity.TOP or if (popupInfo.isCenterHorizontal) Gravity.CENTER_HORIZONTAL else Gravity.START
}
