// Stand-in for XPopup (com.lxj.xpopup): the popup show animations used.
package com.lxj.xpopup.enums

enum class PopupAnimation { ScaleAlphaFromCenter }
