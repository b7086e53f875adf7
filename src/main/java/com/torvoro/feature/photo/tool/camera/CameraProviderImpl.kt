/*
 * Lists the system's cameras and opens one, turning the camera2 open callback into a suspend call.
 * The CameraManager is looked up once, on first use, and open callbacks run on the delegated
 * handler thread. A successful open resumes the caller with the device. An error before that
 * cancels the caller with CameraError, while a later error is only logged. In both error cases the
 * device is closed.
 */
package com.torvoro.feature.photo.tool.camera

import android.content.Context
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import androidx.core.content.ContextCompat
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class CameraProviderImpl(private val context: Context) : CameraProvider, HandlerProvider by HandlerProviderImpl("com.example.camera") {

    private val managerLazy = lazy { ContextCompat.getSystemService(context, CameraManager::class.java)!! }
    private val manager get() = managerLazy.value

    /**
     * The sequence object is built once but stays lazy, so characteristics are queried again each
     * time it is iterated.
     */
    private val camerasLazy = lazy {
        manager.cameraIdList.asSequence()
            .map { cameraId -> CameraProvider.CameraDetails(cameraId, manager.getCameraCharacteristics(cameraId)) }
    }

    override fun cameras() = camerasLazy.value

    override suspend fun openCamera2(details: CameraProvider.CameraDetails) = suspendCancellableCoroutine<CameraDevice> { continuation ->
        manager.openCamera(details.id, object : CameraDevice.StateCallback() {

            override fun onOpened(camera: CameraDevice) {
                continuation.resume(camera)
            }

            override fun onDisconnected(camera: CameraDevice) = Unit

            override fun onError(camera: CameraDevice, errorCode: Int) {
                val exception = CameraProvider.CameraError(errorCode)
                // Once the device has been handed out the continuation is no longer active, so a
                // later error is logged instead of cancelling.
                if (continuation.isActive) {
                    continuation.cancel(exception)
                } else {
                    Timber.d("Camera was already provided but encountered an error:")
                    Timber.d(exception)
                }
                camera.close()
            }
        }, handler)
    }
}
