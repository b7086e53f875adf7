package com.torvoro.model.internal.event

import com.torvoro.model.definition.ActionEvent

/*
* Entity used to store call event.
* */
data class CallEvent @JvmOverloads constructor(
  val number: String,
  val callDurationMillis: Int? = null,
  val ringtoneDurationMillis: Int? = null,
  val connected: Boolean? = null
) : Event() {

  /**
   * eventType is not a primary-constructor property, so equals, hashCode and copy() ignore it; a
   * copy gets Invalid again.
   */
  constructor(type: ActionEvent.Call, number: String) : this(number) {
    this.eventType = type
  }

  constructor(type: ActionEvent.Call, number: String, callDuration: Int, ringtoneDuration: Int, connected: Boolean) : this(number, callDuration, ringtoneDuration, connected) {
    this.eventType = type
  }

  /**
   * Chains through the typed constructor, so eventType is set before torvoroId.
   */
  constructor(torvoroId: Int, type: ActionEvent.Call, number: String) : this(type, number) {
    this.torvoroId = torvoroId
  }

  companion object
}
