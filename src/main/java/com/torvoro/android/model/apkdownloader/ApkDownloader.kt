/*
 * Gives access to the system DownloadManager, looked up from the context on first use and then
 * reused.
 */
package com.torvoro.android.model.apkdownloader

import android.app.DownloadManager
import android.content.Context
import androidx.core.content.ContextCompat

class ApkDownloader(
    private val context: Context
) {
    val downloadManager by lazy {
        ContextCompat.getSystemService(context, DownloadManager::class.java)
    }
}
