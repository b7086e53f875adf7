/*
 * Creates a capture session for a camera device over a set of output surfaces and suspends until
 * the session is configured. On API 28 and up it passes a SessionConfiguration with one
 * OutputConfiguration per surface, running callbacks through an executor on the delegated handler.
 * Older versions use the list-based call with the handler directly. Successful configuration
 * resumes the caller with the session. A failure closes the session and cancels the caller.
 */
package com.torvoro.feature.photo.tool.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.params.OutputConfiguration
import android.hardware.camera2.params.SessionConfiguration
import android.os.Build
import android.view.Surface
import androidx.core.os.ExecutorCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.ArrayList

class CaptureSessionProviderImpl : CaptureSessionProvider, HandlerProvider by HandlerProviderImpl("com.example.camera.session") {

    override suspend fun createSession(device: CameraDevice, surfaces: Array<Surface>) = suspendCancellableCoroutine<CameraCaptureSession> { continuation ->
        val callback = object : CameraCaptureSession.StateCallback() {

            override fun onConfigured(session: CameraCaptureSession) {
                continuation.resume(session)
            }

            override fun onConfigureFailed(session: CameraCaptureSession) {
                session.close()
                // The check avoids cancelling a coroutine that has already completed or been
                // cancelled.
                if (continuation.isActive) continuation.cancel()
            }
        }
        // SessionConfiguration and OutputConfiguration-based session creation need API 28, hence
        // the version branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val configs = ArrayList<OutputConfiguration>(surfaces.size).apply {
                surfaces.forEach { add(OutputConfiguration(it)) }
            }
            @Suppress("NewApi") device.createCaptureSession(
                SessionConfiguration(
                    SessionConfiguration.SESSION_REGULAR,
                    configs,
                    ExecutorCompat.create(handler),
                    callback
                )
            )
        } else {
            @Suppress("DEPRECATION")
            device.createCaptureSession(surfaces.toList(), callback, handler)
        }
    }
}
