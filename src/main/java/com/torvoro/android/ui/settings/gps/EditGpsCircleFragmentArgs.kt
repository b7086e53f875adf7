/*
 * Turns a navigation Bundle into an immutable argument holder, using the constructor defaults (no
 * center, circle id -1) for any key that is absent.
 */
package com.torvoro.android.ui.settings.gps

import android.os.Bundle
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

data class EditGpsCircleFragmentArgs(
        val center: LatLng? = null,
        val circleId: Long = -1
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditGpsCircleFragmentArgs {
            // The Bundle must use this class loader before reading, or unparcelling the LatLng
            // value can fail.
            bundle.classLoader = EditGpsCircleFragmentArgs::class.java.classLoader
            val __center : LatLng?
            if (bundle.containsKey("center")) {
                if (Parcelable::class.java.isAssignableFrom(LatLng::class.java) || Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                    __center = bundle.get("center") as LatLng?
                } else {
                    throw UnsupportedOperationException(LatLng::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __center = null
            }
            val __circleId : Long
            if (bundle.containsKey("circleId")) {
                __circleId = bundle.getLong("circleId")
            } else {
                // Keeps -1 as the "no existing circle" value, so the view model treats these args
                // as a new circle.
                __circleId = -1
            }
            return EditGpsCircleFragmentArgs(__center,__circleId)
        }
    }
}
