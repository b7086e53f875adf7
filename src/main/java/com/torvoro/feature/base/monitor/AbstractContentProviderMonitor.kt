package com.torvoro.feature.base.monitor

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import app.photo.select.ErrorLogger
import app.photo.select.ImageCursorSingle
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A [Monitor] that watches a content provider [uri] and, on each change, selects the rows added
 * after [lastId] (see [ImageCursorSingle]) and hands them to [onSelection].
 */
abstract class AbstractContentProviderMonitor(
    private val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
) : ContentObserver(Handler(Looper.getMainLooper())), Monitor, KoinComponent {

    val context: Context by inject()

    val contentResolver: ContentResolver get() = context.contentResolver

    /**
     * The id the selection starts after when the monitor starts; 0 or below selects the newest row
     * only.
     */
    abstract val initialCount: Long

    /**
     * The highest row id seen so far.
     */
    @Volatile
    var lastId: Long = -1L
        private set

    @Volatile
    override var isRunning = false
        protected set

    private var selection: Disposable? = null

    override fun start() {
        lastId = initialCount
        contentResolver.registerContentObserver(uri, true, this)
        isRunning = true
    }

    override fun close() {
        contentResolver.unregisterContentObserver(this)
        selection?.dispose()
        isRunning = false
    }

    override fun onChange(selfChange: Boolean) {
        @Suppress("UNCHECKED_CAST")
        selection = Single.defer(ImageCursorSingle(this) as Callable<Single<Cursor>>)
            .subscribeOn(Schedulers.io())
            .subscribe({ cursor ->
                // The subscriber owns the cursor after success, so it is closed here.
                cursor.use {
                    val newest = newestId(it)
                    onSelection(it, lastId <= 0L)
                    if (newest > lastId) lastId = newest
                }
            }, ErrorLogger.INSTANCE)
    }

    /**
     * Receives the selected rows, positioned before the first one. With [newestOnly] set no last id
     * was known, so only the newest row (the first one) is meant.
     */
    protected abstract fun onSelection(cursor: Cursor, newestOnly: Boolean)

    private fun newestId(cursor: Cursor): Long {
        val idColumn = cursor.getColumnIndex(MediaStore.MediaColumns._ID)
        var newest = lastId
        while (cursor.moveToNext()) {
            newest = maxOf(newest, cursor.getLong(idColumn))
        }
        cursor.moveToPosition(-1)
        return newest
    }
}
