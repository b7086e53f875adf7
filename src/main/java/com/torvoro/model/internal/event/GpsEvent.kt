package com.torvoro.model.internal.event

import android.location.Location

import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.GpsCircle

data class GpsEvent(
  val latitude: Double,
  val longitude: Double,
  val gpsAccuracy: Float,
  val gpsAltitude: Double,
  val gpsBearing: Float,
  val gpsProvider: String,
  val gpsSpeed: Float,
  val gpsTime: Long,
  val circleId: Long? = null
) : Event() {

  /**
   * Outside the primary constructor, so equals and copy() skip it.
   */
  var gpsCircle: GpsCircle? = null

  constructor(location: Location) : this(ActionEvent.Location.Event.Changed, null, location)

  constructor(type: ActionEvent.Location, circleId: Long?, location: Location) : this(
      location.latitude,
      location.longitude,
      location.accuracy,
      location.altitude,
      location.bearing,
      location.provider.orEmpty(),
      location.speed,
      location.time,
      circleId
  ) {
    // Only this constructor keeps the original Location; the primary constructor and copy() leave
    // it null.
    _location = location
    this.eventType = type
  }

  private var _location: Location? = null
  val location: Location
    get() {
      // built from the stored values when no original location is kept
      return _location ?: Location(gpsProvider).apply {
        this.latitude = this@GpsEvent.latitude
        this.longitude = this@GpsEvent.longitude
        this.accuracy = gpsAccuracy
        this.altitude = gpsAltitude
        this.bearing = gpsBearing
        this.speed = gpsSpeed
        this.time = gpsTime
      }
    }

}
