package com.torvoro.feature.base.tool

import java.io.File

/**
 * File operations used by the photo module.
 */
interface FileTransformer {

    /**
     * Makes [target] match [source]: a copy of a file, a fresh copy of a directory, or gone when
     * [source] is missing.
     */
    suspend fun evenOut(source: File, target: File)

    /**
     * Writes [bytes] to [file], replacing its content.
     */
    suspend fun write(bytes: ByteArray, file: File)
}
