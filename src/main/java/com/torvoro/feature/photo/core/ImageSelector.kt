package com.torvoro.feature.photo.core

import android.net.Uri
import android.provider.MediaStore

import java.io.File

/**
 * Yields images one at a time, each with its display name, source file and temporary copy path.
 */
interface ImageSelector : Iterator<ImageSelector.ImageFile> {
    companion object {
        /**
         * An external (physical) storage to retrieve images from.
         */
        val externalContentUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    }

    /**
     * A representation of an image file.
     */
    data class ImageFile(val nameOriginal: String, val fileOriginal: File, val fileTemporary: File)
}
