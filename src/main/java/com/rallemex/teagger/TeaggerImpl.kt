package com.rallemex.teagger

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider as SharingFileProvider
import com.rallemex.teagger.comms.EntrySailor
import com.rallemex.teagger.entry.LogEntryDelegate
import com.rallemex.teagger.provider.file.FileProvider
import com.rallemex.teanity.component.channel.Vessel
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * [Teagger] writing one line per entry to the file of [fileProvider]. Entries are queued and
 * written in order on a background thread; they wait in the queue until the entry delegate is
 * set, which formats them.
 */
class TeaggerImpl(private val fileProvider: FileProvider) : Teagger {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val vessel = Vessel<EntrySailor>()
    private val written = MutableSharedFlow<String>(extraBufferCapacity = 64)
    private val fileLock = Mutex()
    private val delegateSet = CompletableDeferred<Unit>()

    @Volatile
    private var entryDelegate: LogEntryDelegate? = null

    init {
        val sailors = vessel.flow(false)
        scope.launch {
            delegateSet.await()
            for (sailor in sailors) {
                val entry = sailor.format(getEntryDelegate())
                fileLock.withLock {
                    fileProvider.openOutputStream().bufferedWriter().use { it.appendLine(entry) }
                }
                written.emit(entry)
            }
        }
    }

    override fun log(priority: Int, tag: String, msg: String) {
        vessel.push(EntrySailor.Log(priority, tag, msg))
    }

    override fun logError(exception: Throwable) {
        vessel.push(EntrySailor.Throwee(exception))
    }

    override suspend fun isEnabled(): Boolean = withContext(Dispatchers.IO) {
        ensureFile(fileProvider.file).canWrite()
    }

    override suspend fun getLogFile(): File = withContext(Dispatchers.IO) {
        ensureFile(fileProvider.file)
    }

    /**
     * Entries written from now on; the ones already in the file are read from [getLogFile].
     */
    override suspend fun observeLogs(): Flow<String> = written.asSharedFlow()

    override fun setEntryDelegate(entryDelegate: LogEntryDelegate) {
        this.entryDelegate = entryDelegate
        delegateSet.complete(Unit)
    }

    override fun getEntryDelegate(): LogEntryDelegate =
        entryDelegate ?: throw IllegalStateException("Teagger has no entry delegate yet")

    override suspend fun exportLog(context: Context, authority: String): Uri =
        SharingFileProvider.getUriForFile(context, authority, getLogFile())

    override suspend fun clearLogs() = withContext(Dispatchers.IO) {
        fileLock.withLock { fileProvider.clear() }
    }
}
