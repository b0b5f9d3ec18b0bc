package util

import com.blankj.utilcode.util.BarUtils

object PopupHelper {

    /**
     * Vertical offset of the camera setting popup: it opens right below the status bar.
     */
    fun settingDialogOption(): Int = BarUtils.getStatusBarHeight()
}
