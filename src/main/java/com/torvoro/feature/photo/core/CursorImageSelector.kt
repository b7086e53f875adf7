package com.torvoro.feature.photo.core

import android.database.Cursor
import android.provider.MediaStore

import java.io.File

class CursorImageSelector(val filesDir: File, val cursor: Cursor) : ImageSelector {
    private val idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID)
    private val dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
    private val displayNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)

    override fun hasNext(): Boolean {
        // True while rows remain after the current position, so it works from before the first
        // row; an empty cursor gives false.
        return cursor.count > 0 && !cursor.isLast
    }

    override fun next(): ImageSelector.ImageFile {
        // The cursor is advanced before reading, so it must start before the first row.
        cursor.moveToNext()
        val id = cursor.getLong(idColumn)
        val originalFile = cursor.getString(dataColumn)
        val originalName = cursor.getString(displayNameColumn)
        // The temporary copy is named by the media id inside filesDir.
        return ImageSelector.ImageFile(originalName, File(originalFile), File(filesDir.absolutePath, id.toString()))
    }
}
