// Stand-in for ArtPlayer (org.salient.artplayer): the media player that a VideoView drives.
package org.salient.artplayer.player

import android.view.Surface

interface IMediaPlayer {
    val isPlaying: Boolean
    fun setSurface(surface: Surface?)
    fun prepareAsync()
    fun start()
    fun pause()
    fun release()
}
