package com.torvoro.model.internal.event

import android.content.ContentResolver
import android.content.Context
import android.net.Uri

import androidx.core.net.toFile

import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.MimeType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.io.IOException
import java.util.UUID

data class ShareEvent(val value: String,
                      val type: MimeType,
                      val fullType: String,
                      val identity: String = randomIdentity()): Event() {

    companion object {

        @JvmStatic
        fun asText(value: String, fullType: String, identity: String) =
                ShareEvent(value, MimeType.TEXT, fullType, identity)

        @JvmStatic
        fun asFile(uri: Uri, fullType: String, identity: String) =
                ShareEvent(uri, MimeType.FILE, fullType, identity)

        @JvmStatic
        fun asImage(uri: Uri, fullType: String, identity: String) =
                ShareEvent(uri, MimeType.IMAGE, fullType, identity)

        @JvmStatic
        fun asVideo(uri: Uri, fullType: String, identity: String) =
                ShareEvent(uri, MimeType.VIDEO, fullType, identity)

        /**
         * Runs on the IO dispatcher. A uri already inside filesDir comes back unchanged. Any other
         * uri is copied into filesDir under a random UUID name.
         */
        suspend fun ensureInternal(uri: Uri, context: Context): Uri {
            return withContext(Dispatchers.IO) {
                if (isInternal(uri, context)){
                    return@withContext uri
                }
                val file = File(context.filesDir, UUID.randomUUID().toString())
                context.contentResolver?.openInputStream(uri)?.use { input ->
                    file.outputStream().use { output -> input.copyTo(output) }
                }
                return@withContext Uri.fromFile(file)
            }
        }

        // true when the uri points into the app's files directory
        private fun isInternal(uri: Uri, context: Context) =
            isInsideDir(uri, context.filesDir)

        /**
         * Only file: uris can match. Canonical paths resolve ".." and symlinks. The separator
         * stops a sibling such as "files2" from matching "files". The directory itself does not
         * count as inside.
         */
        private fun isInsideDir(uri: Uri, dir: File): Boolean {
            if (uri.scheme != ContentResolver.SCHEME_FILE) return false
            val path = uri.path ?: return false
            return try {
                val base = dir.canonicalFile.path
                File(path).canonicalFile.path.startsWith(base + File.separator)
            } catch (e: IOException) {
                false
            }
        }

        fun randomIdentity() = UUID.randomUUID().toString()
    }

    init {
        eventType = ActionEvent.Share.Event
    }

    /**
     * value holds the uri as text. TEXT is rejected because such an event would hold a uri string
     * rather than text.
     */
    constructor(uri: Uri, type: MimeType, fullType: String, identity: String = randomIdentity()) : this(uri.toString(), type, fullType, identity) {
        if (type == MimeType.TEXT) {
            throw IllegalArgumentException("Cannot create share event with Uri and MimeType.TEXT, use regular constructor instead.")
        }
    }

    /**
     * toFile() throws IllegalArgumentException unless value is a file: uri.
     */
    val fileBytes: ByteArray
        get() = Uri.parse(value).toFile().readBytes()

    val uri: Uri
        get() = Uri.parse(value)

    val isFile
        get() = type != MimeType.TEXT

    override fun onDelete(context: Context) {
        if (type != MimeType.TEXT) {
            val uri = Uri.parse(value)
            try {
                // toFile() throws for content: and other non-file uris, so those are never
                // deleted.
                uri.toFile().deleteRecursively()
            } catch (iae: IllegalArgumentException) {
                // no-op, not a file uri
            }
        }
    }

    // moves or copies the shared file into the cache directory after upload
    override fun onUploaded(context: Context) {
        if (type != MimeType.TEXT) {
            GlobalScope.launch {
                val uri = Uri.parse(value)
                withContext<Uri>(Dispatchers.IO) {
                    if (isInsideDir(uri, context.cacheDir)) {
                        return@withContext uri
                    } else {
                        val file = File(context.cacheDir, UUID.randomUUID().toString())
                        // A file inside filesDir is moved by rename. Any other uri is copied
                        // through the content resolver.
                        if (isInternal(uri, context)) {
                            uri.toFile().renameTo(file)
                        } else {
                            context.contentResolver?.openInputStream(uri)?.use { input ->
                                file.outputStream().use { output -> input.copyTo(output) }
                            }
                        }
                        return@withContext Uri.fromFile(file)
                    }
                }
            }
        }
    }
}
