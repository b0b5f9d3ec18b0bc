/*
 * Small extension helpers: a progress-bar animation that runs a 0 to 100 ValueAnimator and copies
 * each frame into the bar and a callback, a formatter that reads the string as epoch milliseconds,
 * and an analytics event reported with the string itself as the event id.
 */
package app.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar

/**
 * 自定义工具类
 */

fun ZzHorizontalProgressBar.animateProgress(
    duration:Long, onAnimationEnd:()->Unit, onAnimationProgress:(Int)->Unit
) = ValueAnimator.ofInt(0, 100).apply {
    this.duration = duration
    addUpdateListener { updateProgress(onAnimationProgress,it) }

    addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            onAnimationEnd()
        }
    })
    // Starts at once and returns the running animator, so callers can cancel it. On Android, a
    // cancel is followed by onAnimationEnd, so the end callback fires then too.
    start()
}
private fun ZzHorizontalProgressBar.updateProgress(
    onAnimationProgress:(Int)->Unit,
    animator: ValueAnimator
){
    // The cast holds because the animator is built with ofInt. Duration changes only the timing;
    // values always span 0..100.
    val animatedValue  = animator.animatedValue as Int
    progress = animatedValue
    onAnimationProgress(animatedValue )
}


/**
 * 格式化时间
 */
fun String.formatDate(format:String):String{

    try {
        // Non-numeric input such as "abc" throws here, and a bad pattern throws from
        // SimpleDateFormat. Either way the catch swallows the error and the current time is
        // formatted with the same pattern.
        val toLong = toLong()
        val simpleDateFormat = SimpleDateFormat(format, Locale.getDefault())
        val format1 = simpleDateFormat.format(Date(toLong))
        return  format1
    } catch (e: Exception) {
        // 解析失败时返回当前时间
    }
    return  TimeUtils.millis2String(System.currentTimeMillis(), format)
}



/**
 * 事件
 */
fun String.trackEvent(context: Context){
    MobclickAgent.onEvent(context, this)
}
