package common

import com.kunminx.architecture.domain.message.MutableResult

object TimeEvents {

    private val timeUpdate = MutableResult<Long>()

    /** The clock/location tick: a new location fix posts its time. */
    fun timeUpdate(): MutableResult<Long> = timeUpdate
}
