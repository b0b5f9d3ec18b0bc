// Stand-in for ArtPlayer (org.salient.artplayer): a view that shows the video of its media player; a tap pauses or resumes.
package org.salient.artplayer.ui

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import org.salient.artplayer.player.IMediaPlayer

class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var mediaPlayer: IMediaPlayer? = null

    init {
        addView(TextureView(context).apply {
            surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                    mediaPlayer?.setSurface(Surface(texture))
                }

                override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}

                override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                    mediaPlayer?.setSurface(null)
                    return true
                }

                override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
            }
        }, -1, -1)
        setOnClickListener { mediaPlayer?.run { if (isPlaying) pause() else start() } }
    }

    fun setMediaPlayer(player: IMediaPlayer?) {
        mediaPlayer?.release()
        mediaPlayer = player
        val texture = (getChildAt(0) as TextureView).surfaceTexture
        if (texture != null) player?.setSurface(Surface(texture))
    }

    /** Prepares the player; playback starts as soon as it is ready. */
    fun prepare() {
        mediaPlayer?.prepareAsync()
        mediaPlayer?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
