package com.torvoro.android.model.log

import android.util.Log
import com.rallemex.teagger.Teagger
import timber.log.Timber

class LogTree(private val teagger: Teagger) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // VERBOSE and DEBUG entries are dropped. Only INFO and above reach the log.
        if (priority < Log.INFO) return
        teagger.log(priority, tag.orEmpty(), message)
        // The throwable becomes a separate entry after the message.
        if (t != null) teagger.logError(exception = t)
    }
}
