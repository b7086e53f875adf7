/*
 * Passes a distance picked in the edit-distance dialog on to a GPS settings view model by
 * assigning it to that model's distance property; kind picks the branch, and kinds 0 and 1 act the
 * same.
 */
package unnamed

import com.torvoro.android.ui.settings.gps.EditDistanceDialog
import com.torvoro.android.ui.settings.gps.GpsSettingsViewModel
import com.torvoro.model.definition.Distance

// Listener that writes the chosen distance into the GPS settings view model's distance property.
class EditDistanceHandler(@JvmField val kind: Int, @JvmField val target: Any?): EditDistanceDialog.EditDistanceDialogListener {
    override fun onDistanceSelected(distance: Distance) {
        // Both kinds cast target to GpsSettingsViewModel, so a target of another type fails the
        // cast; any kind other than 0 or 1 throws NullPointerException.
        when (kind) {
            0 -> {
                val instance = target as GpsSettingsViewModel
                instance.distance = distance
            }
            1 -> {
                val instance = target as GpsSettingsViewModel
                instance.distance = distance
            }
            else -> throw NullPointerException()
        }
    }
}
