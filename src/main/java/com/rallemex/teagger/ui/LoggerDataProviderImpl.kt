package com.rallemex.teagger.ui

import android.content.Context

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import com.rallemex.teagger.Teagger
import com.rallemex.teagger.shareLog
import com.rallemex.teagger.ui.LoggerLine.Assert
import com.rallemex.teagger.ui.LoggerLine.Debug
import com.rallemex.teagger.ui.LoggerLine.Default
import com.rallemex.teagger.ui.LoggerLine.Error
import com.rallemex.teagger.ui.LoggerLine.Info
import com.rallemex.teagger.ui.LoggerLine.Verbose
import com.rallemex.teagger.ui.LoggerLine.Warn

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.tatarka.bindingcollectionadapter2.OnItemBind

/**
 * A default implementation of [LoggerDataProvider].
 */
class LoggerDataProviderImpl : LoggerDataProvider, CoroutineScope {

    /**
     * Launches started through this class run on the main-thread scope declared below, which must
     * be initialized before the init block calls launch.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val scope = MainScope()
    private val job: Job

    private val lines = ObservableArrayList<LoggerLine>()
    private val itemBinding = OnItemBind<LoggerLine> { itemBinding, _, item ->
        item.bind(itemBinding)
    }

    override fun getLines(): ObservableList<LoggerLine> = lines

    override fun getItemBinding(): OnItemBind<LoggerLine> = itemBinding

    /**
     * Launches the coroutine which reads the log entries in background and adds them to [lines].
     * Additionally it registers a listener for new log entries and adds them to [lines] on the top.
     */
    init {
        // Only this loading coroutine is kept in job, so cancelling it leaves clearLog and
        // shareLog able to launch.
        job = launch {
            // First load the existing log entries in background
            val presentLines = withContext(Dispatchers.IO) {
                // Read all of them as lines and convert them to [LoggerLine]
                Teagger.instance.getLogFile().readLines().map { log ->
                    log.toLine()
                }
            }
            // Add the existing log entries to the data set in the order from the bottom to the top
            lines.addAll(presentLines.asReversed())

            // Then put in a listener for log stream and emit those entries to the data set on the top
            Teagger.instance.observeLogs().collect { log ->
                val logLine = log.toLine()
                // Inserting at index 0 keeps the newest entry on top. For file lines a, b, c the
                // list is c, b, a, and a new d makes it d, c, b, a.
                lines.add(0, logLine)
            }
        }
    }

    /**
     * Creates a log entry presentable [LoggerLine], wrapping this line with the colour of its log
     * level.
     */
    private fun String.toLine(): LoggerLine {
        // Only the six android.util.Log level constants get their own colour; any other value
        // falls back to Default.
        return when (Teagger.instance.getEntryDelegate().levelOf(this)) {
            android.util.Log.VERBOSE -> Verbose(this)
            android.util.Log.DEBUG -> Debug(this)
            android.util.Log.INFO -> Info(this)
            android.util.Log.WARN -> Warn(this)
            android.util.Log.ERROR -> Error(this)
            android.util.Log.ASSERT -> Assert(this)
            else -> Default(this)
        }
    }

    override fun clearLog() {
        launch {
            Teagger.instance.clearLogs()
        }
    }

    /**
     * Cancels the coroutine loading and observing the log entries.
     */
    override fun stopLoading() {
        // The job is started once in init and never restarted, so after this the list stops
        // updating for the life of this instance.
        job.cancel()
    }

    /**
     * The context stays referenced until the launched coroutine finishes.
     */
    override fun shareLog(context: Context) {
        launch {
            shareLog(Teagger.instance, context, "${context.packageName}.fileprovider")
        }
    }

}
