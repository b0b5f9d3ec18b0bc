// Stand-in for XPopup (com.lxj.xpopup): popup callback and button/list listeners.
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

open class SimpleCallback {
    open fun onDismiss(popupView: BasePopupView?) {}
}

fun interface OnConfirmListener { fun onConfirm() }

fun interface OnCancelListener { fun onCancel() }

fun interface OnSelectListener { fun onSelect(position: Int, text: String?) }
