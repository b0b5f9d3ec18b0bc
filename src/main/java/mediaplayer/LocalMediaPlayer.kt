/*
 * Keeps its own prepared flag around the platform MediaPlayer for the artplayer IMediaPlayer
 * interface. isPlaying reads false and pause does nothing until the prepared listener sets the
 * flag, and release clears it. So the platform player's state-checked calls are not made on an
 * unprepared or released player.
 */
package mediaplayer

import android.media.MediaPlayer
import android.view.Surface
import org.salient.artplayer.player.IMediaPlayer

/**
 * 本地文件播放器：系统 MediaPlayer，准备完成前的 start() 在准备好后执行
 */
class LocalMediaPlayer : IMediaPlayer {
    private val player = MediaPlayer()
    private var prepared = false
    private var playWhenReady = false

    override val isPlaying: Boolean get() = prepared && player.isPlaying

    fun setDataSource(path: String) = player.setDataSource(path)

    override fun setSurface(surface: Surface?) = player.setSurface(surface)

    override fun prepareAsync() {
        player.setOnPreparedListener {
            prepared = true
            if (playWhenReady) it.start()
        }
        player.prepareAsync()
    }

    override fun start() {
        if (prepared) player.start() else playWhenReady = true
    }

    override fun pause() {
        if (prepared) player.pause()
    }

    override fun release() {
        prepared = false
        player.release()
    }
}
