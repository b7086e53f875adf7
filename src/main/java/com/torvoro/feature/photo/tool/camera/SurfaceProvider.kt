/*
 * Declares a source of an output Surface for a given camera, backed by an ImageReader exposed as
 * reader; implementations are Closeable.
 */
package com.torvoro.feature.photo.tool.camera

import android.media.ImageReader
import android.view.Surface
import java.io.Closeable

interface SurfaceProvider : Closeable {

    companion object {

        const val SURFACE_FLAGS = 0
    }

    val reader: ImageReader

    fun createSurface(camera: CameraProvider.CameraDetails): Surface

    class SurfaceError(error: String) : IllegalStateException("Surface encountered an error: $error")
}
