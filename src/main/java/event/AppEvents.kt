package event

import com.kunminx.architecture.domain.message.MutableResult

object AppEvents {

    private val markChanged = MutableResult<Long>()

    /** The watermark changed (selection or content): posts the time of the change. */
    fun markChanged(): MutableResult<Long> = markChanged
}
