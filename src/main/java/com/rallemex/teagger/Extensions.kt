/*
 * Shares the exported log through the system chooser as a plain-text ACTION_SEND attachment.
 */
package com.rallemex.teagger

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.shareLog(teagger: Teagger, context: Context, authority: String) {
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_STREAM, teagger.exportLog(context, authority))
    }
    // Lets the receiving app read the content URI in EXTRA_STREAM; without this grant the target
    // cannot open it.
    sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    sendIntent.type = "text/plain"

    val shareIntent = Intent.createChooser(sendIntent, null)
    context.startActivity(shareIntent)
}
