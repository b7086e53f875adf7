package com.torvoro.feature.photo.core

import android.content.Context
import android.os.Environment

import com.torvoro.feature.base.tool.FileTransformer
import com.torvoro.android.R

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import java.io.File

class PhotoImageWriter(context: Context, fileName: String) : ImageWriter, KoinComponent {
    private val imageScanner: ImageScanner by inject()

    private val fileTransformer: FileTransformer by inject()

    val destinationFile: File

    init {
        // The directory sits under the public Pictures folder and takes the app name.
        val destinationDirectory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            context.resources.getString(R.string.app_name))
        // Anything at this path that is not a directory is deleted so the directory can be
        // created.
        if (!destinationDirectory.exists() || !destinationDirectory.isDirectory) {
            destinationDirectory.deleteRecursively()
            destinationDirectory.mkdirs()
        }
        // The same check runs once more if the first creation did not leave a directory.
        if (!destinationDirectory.exists() || !destinationDirectory.isDirectory) {
            destinationDirectory.deleteRecursively()
            destinationDirectory.mkdirs()
        }
        destinationFile = File(destinationDirectory, fileName)
        // An existing file is kept and later overwritten; a directory at this path is removed
        // first.
        if (!destinationFile.exists() || !destinationFile.isFile) {
            destinationFile.deleteRecursively()
            destinationFile.createNewFile()
        }
    }

    suspend fun write(byteArray: ByteArray): File {
        val file = destinationFile
        fileTransformer.write(byteArray, file)
        // Scanning runs after the bytes are written, so the media index sees the new content.
        imageScanner.scanFile(file)
        return file
    }
}
