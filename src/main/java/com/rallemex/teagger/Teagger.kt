package com.rallemex.teagger

import android.content.Context
import android.net.Uri

import com.rallemex.teagger.entry.LogEntryDelegate

import java.io.File
import java.lang.ref.WeakReference

import kotlinx.coroutines.flow.Flow

/**
 * Logging facade; the suspend functions do their file work off the caller's thread.
 */
interface Teagger {

    companion object {
        const val INITIAL_VALUE = 0

        fun initialValue(): Int {
            return 0
        }

        /**
         * Holds the single shared instance; it is unset until something assigns it.
         */
        lateinit var instance: Teagger
        /**
         * A WeakReference, so holding the Context here does not keep it from being garbage
         * collected.
         */
        var contextRef: WeakReference<Context>? = null

        /**
         * Keeps the application context for the log directory, then runs [initializer], which
         * assigns [instance].
         */
        fun initialize(context: Context, initializer: () -> Unit) {
            contextRef = WeakReference(context.applicationContext)
            initializer()
        }
    }

    class Initializer

    fun log(priority: Int, tag: String, msg: String)

    fun logError(exception: Throwable)

    suspend fun isEnabled(): Boolean

    suspend fun getLogFile(): File

    suspend fun observeLogs(): Flow<String>

    fun setEntryDelegate(entryDelegate: LogEntryDelegate)

    /**
     * Returns a content Uri of the log file that other apps can read, served by the FileProvider
     * of [authority].
     */
    suspend fun exportLog(
        context: Context,
        authority: String
    ): Uri

    fun getEntryDelegate(): LogEntryDelegate

    /**
     * Empties the log file.
     */
    suspend fun clearLogs()

}
