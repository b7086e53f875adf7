package unnamed

import com.torvoro.android.ui.settings.gps.EditDistanceDialog
import com.torvoro.android.ui.settings.gps.GpsSettingsViewModel
import com.torvoro.model.definition.Distance

// Listener that writes the chosen distance into the GPS settings view model's delegated property.
class EditDistanceHandler(@JvmField val kind: Int, @JvmField val target: Any?): EditDistanceDialog.EditDistanceDialogListener {
    override fun onDistanceSelected(distance: Distance) {
        // Kinds 0 and 1 store the distance identically; any other kind throws
        // NullPointerException.
        when (kind) {
            0 -> {
                // A target that is not a GpsSettingsViewModel fails here with ClassCastException.
                val instance = target as GpsSettingsViewModel
                instance.distanceDelegate.setValue(instance, GpsSettingsViewModel.properties[2], distance)
            }
            1 -> {
                val instance = target as GpsSettingsViewModel
                instance.distanceDelegate.setValue(instance, GpsSettingsViewModel.properties[2], distance)
            }
            else -> throw NullPointerException()
        }
    }
}
