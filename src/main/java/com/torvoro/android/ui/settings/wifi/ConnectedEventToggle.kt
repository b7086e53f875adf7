/*
 * Flips the Wi-Fi connected-event setting held by the view model. Turning it off happens at once.
 * Turning it on launches a coroutine in the view model's scope that requests the event's
 * permissions and sets the flag only if all were granted; any failure is logged and leaves the
 * flag unchanged.
 */
package com.torvoro.android.ui.settings.wifi

import androidx.lifecycle.viewModelScope
import com.torvoro.android.Helpers
import com.torvoro.model.definition.ActionEvent
import kotlinx.coroutines.launch
import timber.log.Timber

class ConnectedEventToggle(private val viewModel: WifiSettingsViewModel) : () -> Unit {

    override fun invoke() {
        toggle()
    }

    fun toggle() {
        val toggleEvent = ActionEvent.Wifi.Event.Connected

        if (viewModel::isConnectedEvent.get()) {
            viewModel::isConnectedEvent.set(false)
        } else {
            viewModel.viewModelScope.launch {
                runCatching {
                    val result = viewModel.permissionsRequest

                    result.launcher.launch(toggleEvent.permissionArray, null)
                    // An empty response map counts as granted, because all() on an empty map
                    // returns true.
                    result.response.await()
                }.map { it.all { (_, granted) -> granted } }.onFailure { Timber.w(it) }.getOrDefault(false).also { granted ->
                    if (granted) {
                        runCatching {
                            viewModel::isConnectedEvent.set(true)
                        }.onFailure { Timber.w(it) }
                    }
                }
            }
        }
    }

}
