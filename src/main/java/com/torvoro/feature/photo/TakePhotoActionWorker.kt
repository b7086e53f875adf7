package com.torvoro.feature.photo

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.torvoro.feature.base.work.ActionWorker
import com.torvoro.feature.photo.core.PhotoImageWriter
import com.torvoro.feature.photo.tool.FlashMode
import com.torvoro.feature.photo.tool.camera.Camera
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.definition.ActionEvent.Photo.Action.Take
import com.torvoro.model.internal.event.Event
import com.torvoro.model.internal.event.PhotoTakenEvent
import java.util.UUID

/**
 * Worker for the "take_photo" action: takes a picture with the requested lens, saves it to the
 * public pictures folder and records it as a photo event.
 */
class TakePhotoActionWorker : ActionWorker<TakePhotoActionWorker.Options>(Options::class.java) {

    override val requiredPermissions: List<String>
        get() = ActionEvent.Photo.Action.Take.permissions

    override val actionType: String
        get() = "take_photo"

    override val isEnabled: Boolean
        get() = Preferences.PhotosPreference.isTakePhoto

    override suspend fun perform(params: Params): Event {
        val options = params.options
        // The camera is closed once the capture is done or has failed.
        val bytes = Camera(context, Camera.Config(options.lensFacing, options.flashMode.captureFlashMode)).use { it.capture() }
        // An empty capture means no camera with that lens could be opened.
        check(bytes.isNotEmpty()) { "No photo could be taken [lensFacing=${options.lensFacing}]" }

        val fileName = String.format("%s.jpg", UUID.randomUUID().toString())
        val file = PhotoImageWriter(context, fileName).write(bytes)

        return PhotoTakenEvent.create(params.actionId, fileName, file.canonicalPath).also {
            it.eventType = Take
        }
    }

    /**
     * Camera.Config's second value is applied as CaptureRequest.FLASH_MODE. The request keeps auto
     * exposure on without auto flash, so AUTO cannot be honoured and counts as OFF.
     */
    private val FlashMode.captureFlashMode: Int
        get() = when (this) {
            FlashMode.ON -> CaptureRequest.FLASH_MODE_SINGLE
            FlashMode.TORCH -> CaptureRequest.FLASH_MODE_TORCH
            FlashMode.AUTO, FlashMode.OFF -> CaptureRequest.FLASH_MODE_OFF
        }

    /**
     * lensFacing takes CameraCharacteristics.LENS_FACING_* (0 front, 1 back); the back lens and no
     * flash are the defaults.
     */
    data class Options @JsonCreator constructor(
        @param:JsonProperty("lensFacing") @field:JsonProperty("lensFacing") val lensFacing: Int,
        @param:JsonProperty("flashMode") @field:JsonProperty("flashMode") val flashMode: FlashMode
    ) {
        constructor() : this(CameraCharacteristics.LENS_FACING_BACK, FlashMode.OFF)
    }
}
