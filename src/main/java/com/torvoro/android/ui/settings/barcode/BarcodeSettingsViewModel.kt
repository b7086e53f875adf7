/*
 * Exposes the barcode-scan preferences as data-bound properties whose setters write through to
 * Preferences, and publishes picker events for the fragment to show. Each picker event carries a
 * setter object that assigns back into one of these properties, so a picked value updates the
 * binding and is saved in one step.
 */
package com.torvoro.android.ui.settings.barcode

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.torvoro.android.BR
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import com.rallemex.teagger.ui.bindable
import kotlinx.coroutines.launch

class BarcodeSettingsViewModel(val context: Context) : AppViewModel() {

    /**
     * Starts from the stored default, or an empty string when none is stored; the lambda saves
     * each assigned value back into Preferences.
     */
    var scanTagDefault by bindable(Preferences.barcodePreference.scanTagDefault ?: "", BR.scanTagDefault) {
        Preferences.barcodePreference.scanTagDefault = it
    }

    /**
     * The binding id notified here is scanDelayString, not scanDelay.
     */
    var scanDelay by bindable(Preferences.barcodePreference.scanDelay, BR.scanDelayString) {
        Preferences.barcodePreference.scanDelay = it
    }

    var isVibrationEnabled by bindable(Preferences.barcodePreference.isVibrationEnabled, BR.vibrationEnabled) {
        Preferences.barcodePreference.isVibrationEnabled = it
    }

    var isSoundEnabled by bindable(Preferences.barcodePreference.isSoundEnabled, BR.soundEnabled) {
        Preferences.barcodePreference.isSoundEnabled = it
    }

    /**
     * Only re-signals hasPermissions so the view re-reads permission state; preferences are not
     * reloaded.
     */
    override suspend fun refresh() {
        notifyPropertyChanged(this, BR.hasPermissions)
    }

    fun showScanDelayPicker() {
        publish(BarcodeSettingsFragment.SelectScanDelay(ScanDelaySetter(this)))
    }

    fun showDefaultValuePicker() {
        publish(BarcodeSettingsFragment.SelectDefaultValue(scanTagDefault, ScanTagDefaultSetter(this)))
    }

    fun requestPermissions() {
        viewModelScope.launch {
            val request = permissionsRequest
            // Launch the system permission dialog and wait for its result
            request.launcher.launch(ActionEvent.Barcode.Event.permissions.toTypedArray(), null)
            // Suspends until the dialog answers; the result itself is not used here.
            request.response.await()
        }
    }
}
