package com.rallemex.teagger.provider.file

import com.rallemex.teagger.ensureFile
import com.rallemex.teagger.provider.InputStreamProvider
import com.rallemex.teagger.provider.OutputStreamProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and appends to one log [file]; the file is created on first use, its directory must
 * exist.
 */
class FileProvider(val file: File) : InputStreamProvider, OutputStreamProvider {

    override fun openInputStream(): InputStream = FileInputStream(ensureFile(file))

    override fun openOutputStream(): OutputStream = FileOutputStream(ensureFile(file), true)

    /**
     * Cuts the file to zero length.
     */
    fun clear() {
        FileOutputStream(ensureFile(file), false).close()
    }
}
