/*
 * Gets a countdown's remaining milliseconds on each tick, then its finish or cancel.
 */
package timer

interface OnCountDownListener {
    fun onTick(surplusTime: Long)
    fun onFinish()
    fun onCancel()
}
