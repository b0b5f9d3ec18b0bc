// Stand-in for ArtPlayer (org.salient.artplayer): the activity back-press hook.
package org.salient.artplayer.extend

import android.content.Context

object Utils {
    /** True when a full-screen player took the back press; these video views never go full screen, so the press is never taken. */
    fun backPress(context: Context): Boolean = false
}
