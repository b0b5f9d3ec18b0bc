/*
 * Loads url into this view with Glide, scoped to context.
 */
package imageloader

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadImage(context: Context, url: String?) {
    Glide.with(context).load(url).into(this)
}
