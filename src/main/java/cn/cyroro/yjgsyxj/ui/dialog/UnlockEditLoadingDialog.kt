/*
 * Shows a centered popup that holds only the dialog_unlock_edit_loading layout and adds no
 * behaviour of its own.
 */
package cn.cyroro.yjgsyxj.ui.dialog

import android.content.Context
import cn.cyroro.yjgsyxj.R
import com.lxj.xpopup.core.CenterPopupView

class UnlockEditLoadingDialog(context: Context) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_unlock_edit_loading
    }
}
