/*
 * Bundles three beep sounds stored as app assets and exposes them as streams, as cached files
 * behind a Uri, and as one persistent selected-sound file. Assets are copied into the cache or
 * files directory on first use and reused afterwards. The selected file starts as a copy of BEEP
 * and is overwritten by saveSelectedSound.
 */
package com.torvoro.feature.scanner

import android.content.Context
import com.torvoro.android.Helpers
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream

enum class ScannerSounds(private val fileName: String, val label: String) {

    BEEP("beep.mp3", "Beep"),
    BEEP2("beep-beep.mp3", "Boop Boop"),
    BEEP3("beep-beep-beep.mp3", "Beep Beep Beep");

    fun openAsset(context: Context): InputStream  {
        return context.assets.open(fileName)
    }

    @Throws(FileNotFoundException::class)
    fun getCachedUri(context: Context): Uri {
        val dir = File(context.cacheDir, "sounds")
        if (!dir.exists()) dir.mkdirs()

        val tempFile = File(dir, fileName)
        // The asset is copied only when the file is absent; an existing file is reused without
        // comparing it to the asset.
        if (!tempFile.exists()) {
            FileOutputStream(tempFile).use { out ->
                openAsset(context).use { input ->
                    input.copyTo(out)
                }
            }
        }
        return Helpers.id.getFileUri(tempFile, context)
    }

    companion object {
        private const val folderName = "barcode"
        private const val soundName = "selected.mp3"

        @Throws(FileNotFoundException::class)
        fun getSelectedFile(context: Context): File {
            val dir = File(context.filesDir, folderName)
            if (!dir.exists()) dir.mkdirs()

            val selectedFile = File(dir, soundName)
            if (!selectedFile.exists()) {
                // Fallback to default if nothing selected yet
                val out = FileOutputStream(selectedFile)
                BEEP.openAsset(context).use { input ->
                    out.use { input.copyTo(it) }
                }
            }
            return selectedFile
        }

        @Throws(FileNotFoundException::class)
        fun saveSelectedSound(context: Context, input: InputStream) {
            // Going through getSelectedFile creates the folder first; the default BEEP copy it may
            // write is then replaced by the new stream.
            val selectedFile = getSelectedFile(context)
            FileOutputStream(selectedFile).use { out ->
                input.use { it.copyTo(out) }
            }
        }
    }
}
