package com.torvoro.model.internal.event

import android.content.Context

import com.torvoro.model.definition.ActionEvent

/*
* For storing app events from internal sources (camera, gps, ...)
* */
abstract class Event {

  var id: Long = 0
  var failCount: Int = 0
  var isSelected: Boolean = false
  var uploadDate: Long = 0

  var eventType: ActionEvent = ActionEvent.Invalid
  var torvoroId: Int = -1

  // upload error and creation date
  var uploadError: String = ""
  /**
   * Taken at construction, so every copy() gets a fresh timestamp.
   */
  var createdDate = System.currentTimeMillis()

  open fun onDelete(context: Context) {}
  open fun onUploaded(context: Context) {}

  /**
   * Matches on id and eventType only, which data-class equals in subclasses ignores in favour of
   * payload fields.
   */
  fun equalsIds(o: Any?): Boolean {
    return when {
      this === o -> true
      o !is Event -> false
      this.id != o.id -> false
      this.eventType != o.eventType -> false
      else -> true
    }
  }

}
