/*
 * Turns a text share into an event. A multi-item share is handed to FileShareContract. A single
 * share uses the EXTRA_TEXT string if present, and otherwise wraps an EXTRA_STREAM Uri, after
 * ShareEvent.ensureInternal, as a file event.
 */
package com.torvoro.feature.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.torvoro.model.internal.MimeType
import com.torvoro.model.internal.event.ShareEvent

object TextShareContract : ShareContract {

    override suspend fun collectEvents(intent: Intent, context: Context): List<ShareEvent> {
        return FileShareContract.collectEvents(intent, context)
    }

    override suspend fun collectEvent(intent: Intent, context: Context): ShareEvent? {
        // If the intent has no resolvable type, the TEXT default type string is used.
        val mimeType = intent.resolveType(context) ?: MimeType.TEXT.textMimeType

        intent.getStringExtra(Intent.EXTRA_TEXT)?.let {
            val identity = ShareEvent.randomIdentity()
            return ShareEvent(it, MimeType.TEXT, mimeType, identity)
        }

        (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)?.let {
            val internal = ShareEvent.ensureInternal(it, context)
            return ShareEvent.asFile(internal, mimeType, ShareEvent.randomIdentity())
        }

        // Null when neither extra is present, and ShareReceiveActivity then closes.
        return null
    }

}
