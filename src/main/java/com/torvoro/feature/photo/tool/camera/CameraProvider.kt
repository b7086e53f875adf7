/*
 * Defines listing cameras with their characteristics and opening one by suspending until the
 * device is ready; implementations are Closeable and must be closed after use.
 */
package com.torvoro.feature.photo.tool.camera

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import java.io.Closeable

interface CameraProvider : Closeable {

    companion object {

        const val FLAGS = 0
    }

    data class CameraDetails(val id: String, val characteristics: CameraCharacteristics)

    /**
     * Carries the raw device error code in its message.
     */
    class CameraError(code: Int) : IllegalStateException("Camera device encountered an error [code=$code]")

    fun cameras(): Sequence<CameraDetails>

    suspend fun openCamera2(details: CameraDetails): CameraDevice
}
