package viewutil

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import me.hgj.mvvmhelper.base.appContext

object ViewUtil {

    /** Inflates the layout with the app context, unattached. */
    fun inflateLayout(@LayoutRes id: Int): View = LayoutInflater.from(appContext).inflate(id, null)
}
