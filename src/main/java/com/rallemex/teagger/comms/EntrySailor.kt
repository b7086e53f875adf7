/*
 * Wraps a log line or a throwable as a channel message; format sends each kind to the matching
 * LogEntryDelegate formatter.
 */
package com.rallemex.teagger.comms

import com.rallemex.teagger.entry.LogEntryDelegate
import com.rallemex.teanity.component.channel.Vessel

internal sealed class EntrySailor : Vessel.Sailor {
    data class Log(val priority: Int, val tag: String, val message: String) : EntrySailor()
    data class Throwee(val throwable: Throwable) : EntrySailor()

    /**
     * Because the class is sealed, this when must cover every subtype.
     */
    fun format(entryTransformer: LogEntryDelegate) = when (this) {
        is Log -> entryTransformer.formatEntry(priority, tag, message)
        is Throwee -> entryTransformer.formatThrowable(throwable)
    }
}
