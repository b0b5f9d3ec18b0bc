// Stand-in for MvvmHelper (me.hgj.mvvmhelper): the application context, set once by the Application.
package me.hgj.mvvmhelper.base

import android.app.Application

lateinit var appContext: Application
    private set

object MvvmHelper {
    fun init(application: Application) {
        appContext = application
    }
}
