package com.torvoro.android.model.action

import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.impl.CameraCaptureSessionImpl
import android.hardware.camera2.params.StreamConfiguration
import android.hardware.camera2.params.StreamConfigurationMap
import android.media.Image
import android.os.Handler
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import kotlin.concurrent.thread
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCaptureResult
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.shadows.ShadowTotalCaptureResult

/**
 * The host's camera, doing what a phone's camera does. Robolectric opens a camera added with
 * ShadowCameraManager.addCamera and configures its session, but its session answers no request.
 * Here each request is exposed for a frame's time; then its frame (a 4x3 JPEG) reaches the
 * request's target surfaces and its result (focus locked, exposure converged) its callback.
 */
@Implements(value = CameraCaptureSessionImpl::class, isInAndroidSdk = false)
class HostCameraSession : ShadowCameraCaptureSessionImpl() {
    @RealObject
    private lateinit var session: CameraCaptureSessionImpl

    @Implementation
    override fun setRepeatingRequest(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?) =
        capture(request, callback, handler)

    @Implementation
    override fun capture(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int {
        thread {
            Thread.sleep(33)
            request.targets.forEach { it.unlockCanvasAndPost(it.lockCanvas(null)) }
            val result = ShadowTotalCaptureResult.newTotalCaptureResult()
            Shadow.extract<ShadowCaptureResult>(result).apply {
                set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED)
                set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED)
            }
            handler!!.post { callback?.onCaptureCompleted(session, request, result) }
        }
        return 1
    }

    @Implementation
    protected fun stopRepeating() = Unit

    companion object {
        /** A back camera with its sensor turned 90 degrees, giving 640x480 frames, JPEG among them. */
        fun backCamera(): CameraCharacteristics = ShadowCameraCharacteristics.newCameraCharacteristics().also {
            val outputs = arrayOf(StreamConfiguration(0x21, 640, 480, false), StreamConfiguration(0x22, 640, 480, false))
            Shadow.extract<ShadowCameraCharacteristics>(it).apply {
                set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
                set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
                set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMap(outputs, arrayOf(), arrayOf(),
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, false))
            }
        }
    }
}

/** The frame an ImageReader image holds: plane 0 carries the JPEG, as a phone's camera fills it. */
@Implements(className = "android.media.ImageReader\$SurfaceImage", isInAndroidSdk = false)
class HostCameraFrame : ShadowImageReader.ShadowSurfaceImage() {
    @Implementation
    protected fun getPlanes(): Array<Image.Plane> = arrayOf(object : Image.Plane() {
        override fun getRowStride() = 0
        override fun getPixelStride() = 0
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray())
    })
}
