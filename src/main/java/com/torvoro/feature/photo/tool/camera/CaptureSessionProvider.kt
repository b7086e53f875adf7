package com.torvoro.feature.photo.tool.camera

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.view.Surface

import java.io.Closeable

interface CaptureSessionProvider : Closeable {

    /**
     * Suspends until a capture session on [surfaces] is configured.
     */
    @Throws(CameraAccessException::class)
    suspend fun createSession(device: CameraDevice, surfaces: Array<Surface>): CameraCaptureSession
}
