/*
 * Supplies a named background thread and a handler on its looper, each created lazily on first
 * access; close quits the thread safely after handling already-due messages.
 */
package com.torvoro.feature.photo.tool.camera

import android.os.Handler
import android.os.HandlerThread

class HandlerProviderImpl(private val name: String) : HandlerProvider {

    private val threadLazy = lazy { HandlerThread(name).apply { start() } }
    override fun getHandlerThread(): HandlerThread = threadLazy.value

    private val handlerLazy = lazy { Handler(handlerThread.looper) }
    override fun getHandler(): Handler = handlerLazy.value

    override fun close() {
        handlerThread.quitSafely()
    }
}
