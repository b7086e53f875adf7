package com.torvoro.android.ui.settings.gps

import androidx.lifecycle.viewModelScope

import com.torvoro.model.definition.ActionEvent

import kotlinx.coroutines.launch

import timber.log.Timber

fun GpsSettingsViewModel.toggleGpsCircles() {
    viewModelScope.launch {
        runCatching {
            val permissionResult = getPermissionLauncher()
            val permissions = ActionEvent.Location.Event.Geofence.Enter.getPermissionArray()
            permissionResult.launcher.launch(permissions, null)
            // A result that is not a map throws here and counts as denied. An empty map passes
            // all() and counts as granted.
            permissionResult.deferred.await() as Map<*, *>
        }.map {
            it.all { item -> item.value as Boolean }
        }.onFailure {
            Timber.d(it)
        }.getOrDefault(false).let { granted ->
            if (granted) {
                // This path only turns circles on, and a failing setter is only logged.
                runCatching {
                    isGpsCircles = true
                }.onFailure {
                    Timber.d(it)
                }
            }
        }
    }
}
