package com.torvoro.feature.photo.core

import android.content.Context
import android.media.MediaScannerConnection

import java.io.File

class SystemImageScanner(private val context: Context) : ImageScanner {

    /**
     * Uses default MediaScanner system service to scan for new images.
     */
    override fun scanFile(file: File) {
        // Null mime types let the scanner infer the type; with a null callback, completion is
        // never reported.
        MediaScannerConnection.scanFile(
            context, arrayOf(file.toString()), null, null
        )
    }
}
