/*
 * Requests the event's permissions through the given view model and suspends until the answer
 * arrives. It then sets the enable-action flag on the Wi-Fi settings view model only if every
 * permission was granted, and logs any failure.
 */
package com.torvoro.android.ui.settings.wifi

import com.torvoro.android.Helpers
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.definition.ActionEvent
import timber.log.Timber

suspend fun toggleEnableAction(
    viewModel: AppViewModel,
    event: ActionEvent,
    viewModelReference: WifiSettingsViewModel,
) {
    runCatching {
        val result = viewModel.permissionsRequest

        result.launcher.launch(event.permissionArray, null)
        result.response.await()
    }.map { it.all { (_, granted) -> granted } }.onFailure { Timber.w(it) }.getOrDefault(false).also { granted ->
        if (granted) {
            runCatching {
                viewModelReference::isEnableAction.set(true)
            }.onFailure { Timber.w(it) }
        }
    }
}
