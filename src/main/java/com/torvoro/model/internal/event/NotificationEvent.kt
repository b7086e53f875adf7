package com.torvoro.model.internal.event

import java.util.Date

/*
* Entity used to store received notifications.
* */
data class NotificationEvent(
  val title: String,
  val body: String,
  val action: String = "",
  val url: String = "",
  val imageUrl: String = "",
  val packageName: String = "",
  val pushedDate: Date = Date()
) : Event() {

  /**
   * Empty, so extension functions can be attached to the companion.
   */
  companion object
}
