package timer

import android.os.Handler
import android.os.Looper

/**
 * Counts down totalMillis on the main thread: onTick at start and then every intervalMillis with
 * the time left, onFinish once none is left, onCancel when stopped.
 */
class CountDownTimer(private val totalMillis: Long, private val intervalMillis: Long) {

    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnCountDownListener? = null
    private var surplusTime = 0L

    private val tick = object : Runnable {
        override fun run() {
            if (surplusTime <= 0) {
                listener?.onFinish()
                return
            }
            listener?.onTick(surplusTime)
            surplusTime -= intervalMillis
            handler.postDelayed(this, intervalMillis)
        }
    }

    fun setOnCountDownListener(listener: OnCountDownListener) {
        this.listener = listener
    }

    fun start() {
        handler.removeCallbacks(tick)
        surplusTime = totalMillis
        handler.post(tick)
    }

    fun stop() {
        handler.removeCallbacks(tick)
        listener?.onCancel()
    }
}
