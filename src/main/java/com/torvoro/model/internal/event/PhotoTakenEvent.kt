package com.torvoro.model.internal.event

import android.content.Context

import com.torvoro.feature.photo.toReadableFile
import com.torvoro.model.definition.ActionEvent

import java.io.File

/*
* Entity used to store new photo event.
* */
data class PhotoTakenEvent(
  val name: String,
  val tmpFilename: String?,
  val filename: String?) : Event() {

  /**
   * Runs for every constructor, copy() included, so each instance starts as Photo.Event.
   */
  init {
    this.eventType = ActionEvent.Photo.Event
  }

  private constructor(torvoroId: Int, name: String, filename: String?) : this(name, null, filename) {
    this.torvoroId = torvoroId
  }

  val photo: File?
    get() {
      // return cache photo or storage photo, cache photo has priority
      return tmpFilename?.toReadableFile() ?: filename?.toReadableFile()
    }

  /**
   * Reads only the temp file, with no fallback to filename; null when it is missing.
   */
  val photoBytes: ByteArray?
    get() = tmpFilename?.toReadableFile()?.readBytes()

  /**
   * Deleting removes only the temp file, as an upload does; the stored file stays.
   */
  override fun onDelete(context: Context) {
    onUploaded(context)
  }

  override fun onUploaded(context: Context) {
    tmpFilename?.toReadableFile()?.delete()
  }

  companion object {
    /**
     * An event for a photo saved by a server action, carrying that action's id.
     */
    fun create(torvoroId: Int, name: String, filename: String?) = PhotoTakenEvent(torvoroId, name, filename)
  }
}
