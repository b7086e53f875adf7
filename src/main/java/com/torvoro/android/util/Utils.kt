package com.torvoro.android.util

import android.content.Context
import android.text.format.DateUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.security.MessageDigest

object Utils : KoinComponent {

    /**
     * The application context from Koin, resolved on first read, so Koin must be started by then.
     */
    @JvmField
    val contextLazy: Lazy<Context> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<Context>() }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes, 32 characters.
     */
    @JvmStatic
    fun md5(value: String): String =
        MessageDigest.getInstance("MD5")
            .digest(value.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /**
     * The text for a server error code: the string resource named "error_<code>" (lower case)
     * when the app has one, else the code itself. A null code gives an empty text.
     */
    @JvmStatic
    fun getErrorString(context: Context, code: String?): String {
        if (code == null) return ""
        val id = context.resources.getIdentifier("error_${code.lowercase()}", "string", context.packageName)
        return if (id != 0) context.getString(id) else code
    }

    /**
     * "5 minutes ago"-style text for [time] as seen at [now], in whole minutes at the finest.
     */
    @JvmStatic
    fun formatRelativeTime(context: Context, time: Long, now: Long): String =
        DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS).toString()

    /**
     * Turns Location.convert's FORMAT_SECONDS text "50:5:30.1234" into "50°5'30.1234\"". The sign
     * of a negative value stays in front.
     */
    @JvmStatic
    fun formatCoordinate(value: String): String {
        val parts = value.split(":")
        if (parts.size != 3) return value
        return "${parts[0]}°${parts[1]}'${parts[2]}\""
    }
}
