/*
 * Base activity for view-bound screens. Before it attaches, it builds a context with font scale
 * 1.0 on API levels above 33. Every main-thread resource read first adapts density to a 375dp
 * design width.
 */
package cn.cyroro.yjgsyxj.app.core.base

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Looper

import androidx.viewbinding.ViewBinding

import me.hgj.mvvmhelper.base.BaseVBActivity
import me.hgj.mvvmhelper.base.BaseViewModel
import me.jessyan.autosize.AutoSizeCompat

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVBActivity<VM, VB>() {

    override fun initImmersionBar() {
    }

    override fun attachBaseContext(newBase: Context?) {
        var base = newBase
        // At API 33 or below, the system font scale is left as is, and a null newBase is passed
        // through unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            newBase?.resources?.let {
                val configuration = it.configuration
                configuration.fontScale = 1.0f
                base = newBase.createConfigurationContext(configuration)
            }
        }
        super.attachBaseContext(base)
    }

    override fun getResources(): Resources {
        // Adapt density to a 375dp design width, only on the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 375f, true)
        }
        return super.getResources()
    }
}
