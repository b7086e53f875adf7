/*
 * Turns location tracking on only after the user grants the location permissions, requesting them
 * in viewModelScope and awaiting the answer.
 */
package com.torvoro.android.ui.settings.gps

import androidx.lifecycle.viewModelScope

import com.torvoro.model.definition.ActionEvent

import kotlinx.coroutines.launch

import timber.log.Timber

fun GpsSettingsViewModel.toggleGpsTracking() {
    viewModelScope.launch {
        runCatching {
            val permissionResult = permissionsRequest
            val permissions = ActionEvent.Location.Event.Changed.permissionArray
            permissionResult.launcher.launch(permissions, null)
            // Any failure is logged below and treated as denied.
            permissionResult.response.await()
        }.map {
            // Every entry must be true; an empty response map also counts as granted.
            it.all { item -> item.value }
        }.onFailure {
            Timber.d(it)
        }.getOrDefault(false).let { granted ->
            if (granted) {
                // This only ever sets true; a denial changes nothing, and a failing setter is only
                // logged.
                runCatching {
                    isGpsTracking = true
                }.onFailure {
                    Timber.d(it)
                }
            }
        }
    }
}
