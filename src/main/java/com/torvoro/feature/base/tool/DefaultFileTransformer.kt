/*
 * Implements FileTransformer with file work run on the IO dispatcher. evenOut makes target match
 * source: a missing source deletes target, a plain file is copied over it, and a directory
 * replaces it whole.
 */
package com.torvoro.feature.base.tool

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DefaultFileTransformer : FileTransformer {

    override suspend fun evenOut(source: File, target: File) {
        withContext(Dispatchers.IO) {
            when {
                !source.exists() -> target.deleteRecursively()
                !source.isDirectory -> {
                    // An existing target is replaced with the source's content.
                    source.copyTo(target, overwrite = true)
                }
                else -> {
                    // Clearing target first drops entries absent from source, which
                    // copyRecursively alone would leave behind.
                    target.deleteRecursively()
                    target.mkdirs()
                    source.copyRecursively(target, overwrite = true)
                }
            }
        }
    }

    override suspend fun write(bytes: ByteArray, file: File) {
        withContext(Dispatchers.IO) {
            file.writeBytes(bytes)
        }
    }
}
