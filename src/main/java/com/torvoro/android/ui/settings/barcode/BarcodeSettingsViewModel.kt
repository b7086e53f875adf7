package com.torvoro.android.ui.settings.barcode

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import com.rallemex.teagger.ui.BR
import kotlinx.coroutines.launch

class BarcodeSettingsViewModel(val context: Context) : AppViewModel() {

    /**
     * A null stored default shows as an empty string. Every assignment writes straight back to the
     * barcode preferences.
     */
    var scanTagDefault by BR.bindable(this, Preferences.barcodePreference.scanTagDefault ?: "", intArrayOf(66)) {
        Preferences.barcodePreference.scanTagDefault = it
    }

    var scanDelay by BR.bindable(this, Preferences.barcodePreference.scanDelay, intArrayOf(65)) {
        Preferences.barcodePreference.scanDelay = it
    }

    var isVibrationEnabled by BR.bindable(this, Preferences.barcodePreference.vibration, intArrayOf(88)) {
        Preferences.barcodePreference.vibration = it
    }

    var isSoundEnabled by BR.bindable(this, Preferences.barcodePreference.sound, intArrayOf(77)) {
        Preferences.barcodePreference.sound = it
    }

    override suspend fun refresh() {
        // Signals a property change so bound views re-read their values.
        notifyPropertyChanged(this, 37)
    }

    fun requestPermissions() {
        viewModelScope.launch {
            val request = permissionRequest
            // Launch the system permission dialog and wait for its result
            request.launcher.launch(ActionEvent.Barcode.Event.getPermissions().toTypedArray(), null)
            // Suspends until the permission dialog returns; the result is not used here.
            request.results.receive()
        }
    }
}
