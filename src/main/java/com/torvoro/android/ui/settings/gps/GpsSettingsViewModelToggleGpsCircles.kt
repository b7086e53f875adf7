/*
 * Turns the circle switch on only after the user grants the geofence permissions, requesting them
 * in viewModelScope and awaiting the answer.
 */
package com.torvoro.android.ui.settings.gps

import androidx.lifecycle.viewModelScope

import com.torvoro.model.definition.ActionEvent

import kotlinx.coroutines.launch

import timber.log.Timber

fun GpsSettingsViewModel.toggleGpsCircles() {
    viewModelScope.launch {
        runCatching {
            val permissionResult = permissionsRequest
            val permissions = ActionEvent.Location.Event.Geofence.Enter.permissionArray
            permissionResult.launcher.launch(permissions, null)
            // A failure counts as denied. An empty map passes all() and counts as granted.
            permissionResult.response.await()
        }.map {
            // Granted only when every permission in the response map is true.
            it.all { item -> item.value }
        }.onFailure {
            Timber.d(it)
        }.getOrDefault(false).let { granted ->
            if (granted) {
                // This only ever sets true; a denial leaves the switch as it was, and a failing
                // setter is logged and dropped.
                runCatching {
                    isGpsCircles = true
                }.onFailure {
                    Timber.d(it)
                }
            }
        }
    }
}
