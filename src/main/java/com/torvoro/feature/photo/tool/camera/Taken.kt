/*
 * Issues the still-image capture once a photo has been decided on. It flags the capture as
 * pending, builds a still-capture request with the configured modes aimed at the given surface,
 * halts the repeating preview, submits the request and reports IDLE at once. Progress results lead
 * to no transition here.
 */
package com.torvoro.feature.photo.tool.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.os.Handler
import android.view.Surface

/**
 * Holds the state camera is in after deciding to take a photo with camera hardware.
 */
class Taken : CameraStateUseCase {
    override fun onSessionReady(
        session: CameraCaptureSession,
        device: CameraHolder,
        surface: Surface,
        callback: CameraCaptureSession.CaptureCallback,
        handler: Handler
    ): CameraState {
        Camera.awaitingCapture = true
        logCameraMessage("[Taken] Requesting")

        // Create a capture request for a high-resolution still image
        val captureRequest = device.device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
            applyRequestModes(device.config, device.details.characteristics)
            addTarget(surface)
        }

        // The preview is stopped before the capture so repeating preview frames don't compete with
        // the still request.
        logCameraMessage("[Taken] Ordering to stop repeating request. Preparing for a still image.")

        // Stop the preview and take the picture
        session.stopRepeating()

        // Completion goes only to this local callback, which just logs; the callback argument is
        // not attached to this request.
        session.capture(captureRequest.build(), object : CameraCaptureSession.CaptureCallback() {

            override fun onCaptureCompleted(
                session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult
            ) {
                logCameraMessage("[Taken] Capture completed")
            }
        }, handler)

        logCameraMessage("[Taken] Still image capture in progress… Awaiting result.")
        // IDLE is returned before the frame arrives, since capture() only queues the request.
        return CameraState.IDLE
        }

        override fun onCaptureProgress(session: CameraCaptureSession, request: CaptureRequest, result: CaptureResult): CameraState? {
        logCameraMessage("[Taken] Processing")
        return null
    }
}
