/*
 * Builds an ImageReader sized and formatted from the camera's stream configuration and hands out
 * its Surface. reader throws until createSurface has run, and close releases the current reader,
 * if any.
 */
package com.torvoro.feature.photo.tool.camera

import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.media.ImageReader
import android.view.Surface

class SurfaceProviderImpl : SurfaceProvider, HandlerProvider by HandlerProviderImpl("com.example.android.surface") {

    private var _reader: ImageReader? = null
    override val reader get() = checkNotNull(_reader) { "Reader is not initialized" }

    /**
     * Picks the size with the most pixels; for example, 4032x3024 (12,192,768) beats 3840x2160
     * (8,294,400). A missing map or no sizes raises SurfaceError.
     */
    override fun createSurface(camera: CameraProvider.CameraDetails): Surface {
        // Largest output size by pixel count
        val size = camera.characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            ?.getOutputSizes(ImageReader::class.java)
            ?.maxByOrNull { it.width * it.height }
            ?: throw SurfaceProvider.SurfaceError("Cannot get preferred size")
        // Prefer JPEG, otherwise the first supported format
        val format = camera.characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            ?.outputFormats
            ?.let { formats -> formats.find { it == ImageFormat.JPEG } ?: formats.first() }
            ?: throw SurfaceProvider.SurfaceError("Cannot get preferred format")
        // With at most one image, each acquired image must be closed before the next can be
        // acquired.
        _reader = ImageReader.newInstance(
            size.width,
            size.height,
            format,
            1
        )
        logCameraMessage("[SurfaceProvider] Created surface [${size.width}x${size.height}]")
        return reader.surface
    }

    override fun close() {
        _reader?.close()
    }
}
