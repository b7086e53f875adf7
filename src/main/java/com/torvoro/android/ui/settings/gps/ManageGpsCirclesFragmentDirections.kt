/*
 * Builds the navigation action for editing a GPS circle: ToEditGps holds an optional map center
 * and a circle id, and packs both into a Bundle under the keys center and circleId.
 */
package com.torvoro.android.ui.settings.gps

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.google.android.gms.maps.model.LatLng
import com.torvoro.android.R
import java.io.Serializable

object ManageGpsCirclesFragmentDirections {
    data class ToEditGps(
      val center: LatLng? = null,
      val circleId: Long = -1
    ) : NavDirections {
        override fun getActionId(): Int = R.id.to_edit_gps

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle = Bundle().apply {
            // Checked in this order, so the Parcelable branch wins when LatLng is both; if neither
            // matches, no center key is written.
            if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
                putParcelable("center", this@ToEditGps.center as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                putSerializable("center", this@ToEditGps.center as Serializable?)
            }
            putLong("circleId", this@ToEditGps.circleId)
        }
    }
}
