// Stand-in for uCrop (com.yalantis.ucrop): a crop with no screen; the source image is copied whole to the destination and
// the result goes back to the requesting fragment's onActivityResult, as the crop activity's result would.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    companion object {
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_ERROR = "com.yalantis.ucrop.Error"
        const val RESULT_ERROR = 96

        @JvmStatic
        fun of(source: Uri, destination: Uri, dataSource: ArrayList<String>) = UCrop(source, destination)
    }

    /** The engine draws the crop screen's image; there is no crop screen here. */
    fun setImageEngine(engine: UCropImageEngine) {}

    @Suppress("DEPRECATION")
    fun start(context: Context, fragment: Fragment, requestCode: Int) {
        val (code, data) = try {
            val resolver = context.contentResolver
            resolver.openInputStream(source)!!.use { input -> resolver.openOutputStream(destination)!!.use { input.copyTo(it) } }
            Activity.RESULT_OK to Intent().putExtra(EXTRA_OUTPUT_URI, destination)
        } catch (e: Exception) {
            RESULT_ERROR to Intent().putExtra(EXTRA_ERROR, e)
        }
        Handler(Looper.getMainLooper()).post { fragment.onActivityResult(requestCode, code, data) }
    }
}
