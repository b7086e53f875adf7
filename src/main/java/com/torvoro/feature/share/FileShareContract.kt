/*
 * Converts a share Intent carrying file streams into ShareEvents. collectEvents reads a list of
 * stream Uris and collectEvent reads a single one. Both take the Intent's resolved MIME type, or
 * the generic file type when none resolves, and pass each Uri through ensureInternal before
 * wrapping it with asFile.
 */
package com.torvoro.feature.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.torvoro.model.internal.MimeType
import com.torvoro.model.internal.event.ShareEvent

/**
 * [ShareContract] for handling file shares
 */
object FileShareContract : ShareContract {
    override suspend fun collectEvents(intent: Intent, context: Context): List<ShareEvent> {
        val mimeType = intent.resolveType(context) ?: MimeType.FILE.textMimeType
        val uris = intent.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)
            ?.filterIsInstance<Uri>() ?: listOf()
        if (uris.isEmpty()) return listOf()

        // One identity is created for the whole batch, so every event from this Intent carries the
        // same identity.
        val shareIdentity = ShareEvent.randomIdentity()
        return uris.map { ShareEvent.asFile(ShareEvent.ensureInternal(it, context), mimeType, shareIdentity) }
    }

    override suspend fun collectEvent(intent: Intent, context: Context): ShareEvent? {
        val mimeType = intent.resolveType(context) ?: MimeType.FILE.textMimeType
        (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)?.let { uri ->
            val internalUri = ShareEvent.ensureInternal(uri, context)
            return ShareEvent.asFile(internalUri, mimeType, ShareEvent.randomIdentity())
        }
        // Reached when the stream extra is absent or is not a Uri.
        return null
    }
}
