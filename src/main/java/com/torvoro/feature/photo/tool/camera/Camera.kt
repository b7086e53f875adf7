/*
 * Takes one still photo with the Camera2 API and returns it as JPEG bytes rotated upright. A
 * capture opens the first camera facing the configured way, builds a surface and a session for it,
 * then moves a state machine into WAITING_LOCK. A capture callback hands each progress or
 * completed result to the current state's object and switches state on what that object returns.
 * Each switch runs the new state's onSessionReady against the open session. Once a result arrives
 * while awaitingCapture is set, the image-reader listener resumes the waiting coroutine, and the
 * frame is rotated and re-encoded off the camera thread.
 */
package com.torvoro.feature.photo.tool.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface

import com.torvoro.feature.photo.tool.SynchronousOrientation

import java.io.ByteArrayOutputStream
import java.io.Closeable

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class Camera(
	private val context: Context,
	val config: Config
) : HandlerProvider {
	private var cameraInstance: CameraInstance? = null
	private val handlerProvider: HandlerProvider = HandlerProviderImpl("com.example.android.camera")
	override fun getHandler(): Handler = handlerProvider.handler
	override fun getHandlerThread(): HandlerThread = handlerProvider.handlerThread

	private val orientation = SynchronousOrientation(context)
	private val cameraProvider: CameraProvider = CameraProviderImpl(context)
	private val captureSessionProvider: CaptureSessionProvider = CaptureSessionProviderImpl()
	private val surfaceProvider: SurfaceProvider = SurfaceProviderImpl()
	private val captureCallback = CaptureCallback()

	private var state: CameraState = CameraState.IDLE
	/**
	 * Only a real change with an open instance runs the new state's onSessionReady, and that call
	 * happens before state is updated.
	 */
	private fun setState(newState: CameraState) {
		if (state != newState) {
			val instance = cameraInstance
			if (instance != null) {
				when (newState) {
					CameraState.WAITING_LOCK -> WaitingLock()
					CameraState.WAITING_PRECAPTURE -> WaitingPrecapture()
					CameraState.WAITING_NON_PRECAPTURE -> WaitingNonPrecapture()
					CameraState.TAKEN -> Taken()
					CameraState.IDLE -> Idle()
				}.onSessionReady(instance.session, instance.camera, instance.surface, captureCallback, handler)
			}
		}
		state = newState
	}

	class Config(
		val lensFacing: Int,
		val flashMode: Int
	)

	companion object {
		/**
		 * Only a true value here lets a frame through the reader listener, which clears it again.
		 */
		@JvmField
		@Volatile
		var awaitingCapture = false
	}

	private suspend fun awaitImage(
		holder: CameraHolder
	): ByteArray {
		val result = suspendCoroutine { continuation ->
			val reader = surfaceProvider.reader
			// Frames that arrive while awaitingCapture is false are acquired and closed at once,
			// so the reader does not fill up with preview images.
			val listener = ImageReader.OnImageAvailableListener onImageAvailable@{ imageReader ->
				if (awaitingCapture) {
					logCameraMessage { "[ImageReader] Camera received a result" }
					awaitingCapture = false
				} else {
					val image = imageReader.acquireNextImage() // Discard the image.
					image?.close()
					logCameraMessage { "[ImageReader] Dumped a preview image" }
					return@onImageAvailable
				}
				val deviceRotation = orientation.orientation
				val characteristics = holder.details.characteristics
				val sensorDegrees = characteristics[CameraCharacteristics.SENSOR_ORIENTATION]!!
				val deviceDegrees = when (deviceRotation) {
					Surface.ROTATION_90 -> 90
					Surface.ROTATION_180 -> 180
					Surface.ROTATION_270 -> 270
					else -> 0
				}
				logCameraMessage { "[Orientation] deviceDegrees=$deviceDegrees, sensorDegrees=$sensorDegrees" }
				// A front lens adds the device angle and other lenses subtract it, with 360 added
				// to keep the value positive. For example, a back sensor at 90 with ROTATION_90
				// gives (90 - 90 + 360) % 360 = 0, and a front sensor at 270 with ROTATION_90
				// gives (270 + 90 + 360) % 360 = 0.
				val computedDegrees = when (characteristics[CameraCharacteristics.LENS_FACING]) {
					CameraCharacteristics.LENS_FACING_FRONT -> (sensorDegrees + deviceDegrees + 360) % 360
					else -> (sensorDegrees - deviceDegrees + 360) % 360
				}
				logCameraMessage { "[Orientation] computedDegrees=$computedDegrees" }
				val cameraCaptureResult = CameraCaptureResult(
					image = imageReader.acquireNextImage(),
					orientation = computedDegrees
				)
				continuation.resume(cameraCaptureResult)
				// Removing the listener after resuming means later frames can no longer call
				// resume on the finished continuation.
				reader.setOnImageAvailableListener(null, null)
			}
			reader.setOnImageAvailableListener(listener, handler)
		}
		return withContext(Dispatchers.Default) {
			result.image.use { image ->
				val buffer = image.planes[0].buffer
				// The first plane's bytes are decoded and rotated about the origin with filtering,
				// then written out again as JPEG at quality 100.
				with(ByteArray(buffer.remaining()).apply(buffer::get)) {
					val rawBitmap = BitmapFactory.decodeByteArray(this, 0, size)
					val matrix = Matrix().apply {
						setRotate(result.orientation.toFloat(), 0f, 0f)
					}
					val rotatedBitmap = Bitmap.createBitmap(rawBitmap, 0, 0, rawBitmap.width, rawBitmap.height, matrix, true)
					ByteArrayOutputStream().apply {
						rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, this)
					}.toByteArray()
				}
			}
		}
	}

	suspend fun capture(): ByteArray {
		// Returns an empty array when no camera matches or when opening the camera fails.
		val holder = createCamera() ?: return ByteArray(0)
		val surface = surfaceProvider.createSurface(holder.details)
		val session = captureSessionProvider.createSession(holder.device, arrayOf(surface))
		cameraInstance = CameraInstance(holder, surface, session)
		// Entering WAITING_LOCK starts the capture sequence through that state's onSessionReady.
		setState(CameraState.WAITING_LOCK)
		// The instance is closed whether awaitImage returns or throws.
		return cameraInstance!!.use { awaitImage(holder) }
	}

	private suspend fun createCamera(): CameraHolder? {
		// Find a device matching requested lensFacing.
		val details = cameraProvider.cameras().firstOrNull { it.characteristics[CameraCharacteristics.LENS_FACING] == config.lensFacing } ?: return null
		val device = try {
			cameraProvider.openCamera2(details)
		} catch (e: Throwable) {
			Timber.d(e)
			return null
		}
		return CameraHolder(
            device = device,
			config = config,
			details = details
		)
	}

	override fun close() {
		handlerThread.quitSafely()
		cameraProvider.close()
		captureSessionProvider.close()
		orientation.close()
	}

	data class CameraCaptureResult(
		val image: Image,
		val orientation: Int
	)

	data class CameraInstance(
		val camera: CameraHolder,
		val surface: Surface,
		val session: CameraCaptureSession
	) : Closeable {
		override fun close() {
			// Closes the session first, then releases the surface, then closes the device.
			logCameraMessage { "[CameraInstance] Clearing references" }
			session.close()
			surface.release()
			camera.device.close()
		}
	}

	private inner class CaptureCallback : CameraCaptureSession.CaptureCallback() {
		override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) {
			// If onCaptureProgress throws, the error is logged and the state stays as it is. A
			// returned state goes through setState, so getting back the current state changes
			// nothing.
			val newState = when (state) {
				CameraState.WAITING_LOCK -> WaitingLock()
				CameraState.WAITING_PRECAPTURE -> WaitingPrecapture()
				CameraState.WAITING_NON_PRECAPTURE -> WaitingNonPrecapture()
				CameraState.TAKEN -> Taken()
				CameraState.IDLE -> Idle()
			}.runCatching {
				onCaptureProgress(session, request, partialResult)
			}.onFailure { Timber.d(it) }.getOrNull()
			if (newState != null) {
				setState(newState)
			}
		}

		/**
		 * A completed result is handled the same way as a partial one.
		 */
		override fun onCaptureCompleted(session: CameraCaptureSession, request: CaptureRequest, result: TotalCaptureResult) {
			onCaptureProgressed(session, request, result)
		}
	}
}
