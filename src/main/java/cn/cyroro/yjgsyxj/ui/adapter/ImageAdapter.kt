package cn.cyroro.yjgsyxj.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.youth.banner.adapter.BannerAdapter

/**
 * Despite the parameter name, items are drawable resource ids, not URLs; each one is set directly
 * on the image view.
 */
class ImageAdapter(imageUrls: MutableList<Int>) :
    BannerAdapter<Int, ImageAdapter.ImageHolder>(imageUrls) {

    private fun bindImage(holder: ImageHolder, resId: Int, position: Int, size: Int) {
        holder.imageView.setImageResource(resId)
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        // parent is force-unwrapped, so it must be non-null when a holder is created.
        val imageView = ImageView(parent!!.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.FIT_START
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: Int, position: Int, size: Int) {
        bindImage(holder, data, position, size)
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This cast holds only because onCreateHolder builds each holder from a bare ImageView.
         */
        var imageView: ImageView = view as ImageView
    }
}
