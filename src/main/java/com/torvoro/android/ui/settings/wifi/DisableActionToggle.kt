/*
 * Asks for the event's permissions through the given view model, then sets the disable-action flag
 * on the Wi-Fi settings view model only when all were granted. It never clears the flag, and
 * failures are logged and change nothing.
 */
package com.torvoro.android.ui.settings.wifi

import com.torvoro.android.Helpers
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.definition.ActionEvent
import timber.log.Timber

suspend fun toggleDisableAction(
    viewModel: AppViewModel,
    toggleEvent: ActionEvent,
    viewModelReference: WifiSettingsViewModel
) {
    runCatching {
        val result = viewModel.permissionsRequest

        result.launcher.launch(toggleEvent.permissionArray, null)
        result.response.await()
    }.map { it.all { (_, granted) -> granted } }.onFailure { Timber.w(it) }.getOrDefault(false).also { granted ->
        if (granted) {
            runCatching {
                viewModelReference::isDisableAction.set(true)
            }.onFailure { Timber.w(it) }
        }
    }
}
