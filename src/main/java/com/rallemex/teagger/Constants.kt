/*
 * Finds or creates a "teagger" folder in the app's internal files directory, plus an empty
 * fatal.txt inside it when missing.
 */
@file:JvmName("Constants")

package com.rallemex.teagger

import java.io.File

fun getTeaggerDir(): File {
    val context = Teagger.contextRef?.get()!!
    return File(context.filesDir, "teagger").apply {
        if (!exists()) mkdirs()
    }
}

fun getFatalLogFile() = ensureFile(File(getTeaggerDir(), "fatal.txt"))

fun ensureFile(file: File): File {
    if (!file.exists()) {
        file.createNewFile()
    }
    return file
}
