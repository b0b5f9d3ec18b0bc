/*
 * Finds the Activity behind any Context by unwrapping ContextWrapper layers, then changes its
 * window: the requested orientation, and full-screen mode through FLAG_FULLSCREEN plus, for
 * AppCompat activities, the support action bar. The AppCompat lookup is tried first and the plain
 * Activity lookup second. An AppCompatActivity is also an Activity, so both paths reach the same
 * object, and the split matters only for the action bar. A null context, or one with no activity
 * behind it, leads to no change or a default value.
 */
package ui.window

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

/**
 * 窗口辅助类
 */
object ActivityWindowHelper {

    /**
     * 设置屏幕方向
     *
     * @param context        上下文
     * @param orientation    屏幕方向 [ActivityInfo.SCREEN_ORIENTATION_USER]
     * @see ActivityInfo.SCREEN_ORIENTATION_BEHIND
     * @see ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
     * @see ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
     * @see ActivityInfo.SCREEN_ORIENTATION_SENSOR
     * @see ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
     * @see ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
     * @see ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
     * @see ActivityInfo.SCREEN_ORIENTATION_USER
     */
    fun setOrientation(context: Context?, orientation: Int) {
        // For an AppCompatActivity, both branches set the same property on the same object. For a
        // context with no activity behind it, such as the application, the call changes nothing.
        if (findAppCompatActivity(context) != null) {
            val activity = findAppCompatActivity(context)
            activity?.requestedOrientation = orientation
        } else {
            val activity = findActivity(context)
            activity?.requestedOrientation = orientation
        }
    }

    /**
     * 获取屏幕方向
     *
     * @param context        上下文
     * @return screenOrientation
     * @see ActivityInfo.SCREEN_ORIENTATION_BEHIND
     * @see ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
     * @see ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
     * @see ActivityInfo.SCREEN_ORIENTATION_SENSOR
     * @see ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
     * @see ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
     * @see ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
     * @see ActivityInfo.SCREEN_ORIENTATION_USER
     */
    fun getOrientation(context: Context?): Int {
        // Returns 0 when the context leads to no activity.
        return if (findAppCompatActivity(context) != null) {
            val activity = findAppCompatActivity(context)
            activity?.requestedOrientation ?: 0
        } else {
            val activity = findActivity(context)
            activity?.requestedOrientation ?: 0
        }
    }

    /**
     * 查找Activity（仅用于支持[AppCompatActivity]）
     *
     * @param context 上下文
     */
    fun findAppCompatActivity(context: Context?): AppCompatActivity? {
        if (context == null) {
            return null
        }
        // The type check must come before the ContextWrapper check, because activities are
        // themselves ContextWrappers. Reversing the order would unwrap past the activity.
        if (context is AppCompatActivity) {
            return context
        } else if (context is ContextWrapper) {
            return findAppCompatActivity(context.baseContext)
        }
        return null
    }

    /**
     * 查找Activity（用于支持[Activity]或者[Activity]的[ContextWrapper]）
     *
     * @param context 上下文
     */
    fun findActivity(context: Context?): Activity? {
        if (context == null) {
            return null
        }
        if (context is Activity) {
            return context
        } else if (context is ContextWrapper) {
            // Each call strips one baseContext layer. A ContextThemeWrapper around an activity
            // returns the activity on the second call. The application context unwraps to a base
            // that is not a wrapper, so it yields null.
            return findActivity(context.baseContext)
        }
        return null
    }



    /**
     * 查找window
     */
    private fun findWindow(context: Context?): Window? {
        // Both lookups reach the same activity window when one exists. The result is null when the
        // context has no activity behind it.
        val window: Window? = if (findAppCompatActivity(context) != null) {
            findAppCompatActivity(context)?.window
        } else {
            findActivity(context)?.window
        }
        return window
    }

    /**
     * 进入全屏
     */
    @SuppressLint("RestrictedApi")
    fun enterFullScreen(context: Context?) {
        if (findAppCompatActivity(context) != null) {
            val activity = findAppCompatActivity(context)
            val actionBar = activity?.supportActionBar
            if (actionBar != null) {
                // Turning off the show/hide animation makes hide take effect at once instead of
                // animating. This setter is a restricted API, which is what the SuppressLint
                // covers.
                actionBar.setShowHideAnimationEnabled(false)
                actionBar.hide()
            }
        }
        val window = findWindow(context)
        // The flag and the mask are the same value, so only FLAG_FULLSCREEN is set and the
        // window's other flags are kept.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * 退出全屏
     */
    @SuppressLint("RestrictedApi")
    fun exitFullScreen(context: Context?) {
        if (findAppCompatActivity(context) != null) {
            val activity = findAppCompatActivity(context)
            val actionBar = activity?.supportActionBar
            if (actionBar != null) {
                actionBar.setShowHideAnimationEnabled(false)
                actionBar.show()
            }
        }
        val window = findWindow(context)
        // Clears only the flag that enterFullScreen set. Calling this without an earlier enter
        // just shows the action bar and clears a flag that was not set.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
