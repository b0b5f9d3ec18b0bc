/*
 * Fills a banner with full-size image pages. onCreateHolder builds a fresh ImageView for each
 * page, and onBindView passes the item's resource id to bindImage, which sets it on the holder's
 * view.
 */
package cn.cyroro.yjgsyxj.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.youth.banner.adapter.BannerAdapter

/**
 * Items are drawable resource ids, each one set directly on the image view.
 */
class ImageAdapter(imageResIds: MutableList<Int>) :
    BannerAdapter<Int, ImageAdapter.ImageHolder>(imageResIds) {

    private fun bindImage(holder: ImageHolder, resId: Int, position: Int, size: Int) {
        holder.imageView.setImageResource(resId)
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val imageView = ImageView(parent!!.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // FIT_START scales the image to fit while keeping its aspect ratio, and pins it to the
        // top-left of the page.
        imageView.scaleType = ImageView.ScaleType.FIT_START
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: Int, position: Int, size: Int) {
        bindImage(holder, data, position, size)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateHolder only ever wraps a plain ImageView.
         */
        var imageView: ImageView = view as ImageView
    }
}
