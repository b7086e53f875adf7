package com.torvoro.android.model.log

import android.util.Log
import com.rallemex.teagger.entry.LogEntryDelegate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogEntryTransformer: LogEntryDelegate {
    /**
     * levelOf reads offset 31 based on this layout. The date and time take 23 chars, then a space,
     * then the offset such as +01:00 (6 chars), making 30. A space follows, so the letter sits at
     * index 31.
     */
    private val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS ZZZZZ", Locale.ENGLISH)

    /**
     * Android writes a zero offset as Z, and a JVM writes ZZZZZ as +0100; both are brought to the
     * six-character form.
     */
    private fun timestamp(): String =
            formatter.format(Date()).let {
                when {
                    it.endsWith("Z") -> it.dropLast(1) + "+00:00"
                    it[it.length - 3] != ':' -> it.dropLast(2) + ":" + it.takeLast(2)
                    else -> it
                }
            }

    companion object {
        val priorities = mapOf(
                Log.ASSERT to "A",
                Log.DEBUG to "D",
                Log.ERROR to "E",
                Log.INFO to "I",
                Log.VERBOSE to "V",
                Log.WARN to "W"
        )
    }

    /**
     * Lines without a recognised letter count as VERBOSE.
     */
    override fun levelOf(entry: String): Int {
        // Stack trace lines carry no prefix, so they are treated as errors.
        if (entry.trim().startsWith("at")) return Log.ERROR
        // the priority letter follows the timestamp prefix
        return priorities.entries.firstOrNull { entry.startsWith(it.value, 31) }?.key
                    ?: Log.VERBOSE
    }

    /**
     * Produces, for example, "<timestamp> E/Exception: message".
     */
    override fun formatThrowable(throwable: Throwable): String {
        return StringBuilder()
                .append(timestamp())
                .append(" ")
                .append(priorities[Log.ERROR]
                        ?: throw IllegalStateException("Cannot find error type"))
                .append("/Exception")
                .append(": ")
                .append(throwable.message ?: throwable.localizedMessage ?: "Unexpected crash")
                .toString()
    }

    override fun formatEntry(priority: Int, tag: String, message: String): String {
        return StringBuilder()
                .append(timestamp())
                .append(" ")
                .append((priorities[priority] ?: priorities[Log.DEBUG])!!)
                .let { if (tag.isNotBlank()) it.append("/$tag") else it }
                .append(": ")
                .append(message)
                .toString()
    }
}
