// Stand-in for TitleBar (com.hjq.bar): the title bar click listener.
package com.hjq.bar

interface OnTitleBarListener {
    fun onLeftClick(titleBar: TitleBar?) {}
}
