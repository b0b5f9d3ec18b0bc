// Stand-in for UMeng share (com.umeng.socialize.utils.DeviceConfigInternal): the application context.
package com.umeng.socialize.utils

import android.content.Context
import com.blankj.utilcode.util.Utils

object DeviceConfigInternal {
    val context: Context get() = Utils.getApp()
}
