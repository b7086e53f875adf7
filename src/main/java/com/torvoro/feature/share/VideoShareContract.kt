package com.torvoro.feature.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.torvoro.model.internal.MimeType
import com.torvoro.model.internal.event.ShareEvent

/**
 * This variant of [ShareContract] intercepts videos from third party apps.
 *
 * @see ShareContract
 */
object VideoShareContract : ShareContract {
    /**
     * Every URI from one share gets the same identity, so the resulting events can be told apart
     * from those of other shares.
     */
    override suspend fun collectEvents(intent: Intent, context: Context): List<ShareEvent> = with(intent) {
        val type = resolveType(context) ?: MimeType.VIDEO.textMimeType

        // Non-Uri parcelables are dropped. If the extra is missing or holds no Uri, no events are
        // produced.
        val uris = getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)?.filterIsInstance<Uri>().orEmpty()
        if (uris.isEmpty()) return emptyList()

        val identity = ShareEvent.randomIdentity()
        return uris.map { uri ->
            val internalUri = ShareEvent.ensureInternal(uri, context)
            ShareEvent.asVideo(internalUri, type, identity)
        }
    }

    override suspend fun collectEvent(intent: Intent, context: Context): ShareEvent? = with(intent) {
        val type = resolveType(context) ?: MimeType.VIDEO.textMimeType

        // A missing or non-Uri extra yields null rather than an event.
        val uri = getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri ?: return null
        val internalUri = ShareEvent.ensureInternal(uri, context)
        return ShareEvent.asVideo(internalUri, type, ShareEvent.randomIdentity())
    }
}
