package util

import me.hgj.mvvmhelper.base.appContext

object StoragePaths {

    /**
     * The app's own files folder on external storage (internal storage when there is none), with
     * no trailing slash.
     */
    fun rootDir(): String = (appContext.getExternalFilesDir(null) ?: appContext.filesDir).absolutePath
}
