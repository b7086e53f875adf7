package com.torvoro.feature.photo

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.torvoro.feature.base.work.ActionWorker
import com.torvoro.feature.photo.core.PhotoImageWriter
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent.Photo.Action.Save
import com.torvoro.model.internal.event.Event
import com.torvoro.model.internal.event.PhotoTakenEvent
import java.util.UUID

class PhotoActionWorker : ActionWorker<PhotoActionWorker.Options>(Options::class.java) {
    override val isEnabled: Boolean
        get() = Preferences.PhotosPreference.isDownloadPhotos

    override suspend fun perform(params: Params): Event {
        val file = PhotoImageWriter(context, params.options.filename).write(params.options.data)

        return PhotoTakenEvent.create(
            params.actionId,
            params.options.filename,
            file.canonicalPath
        ).also {
            it.eventType = Save
        }
    }

    override val actionType: String
        get() = "save_photo"

    class Options @JsonCreator constructor(
        @param:JsonProperty("filename") val filename: String,
        @param:JsonProperty("data") val data: ByteArray
    ) {
        // Default options: random JPEG file name and no image data
        @JsonCreator
        constructor() : this(String.format("%s.jpg", UUID.randomUUID().toString()), ByteArray(0))
    }
}
