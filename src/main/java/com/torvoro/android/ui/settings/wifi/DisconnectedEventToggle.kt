/*
 * Flips the Wi-Fi disconnected-event setting held by the view model. Turning it off happens at
 * once. Turning it on launches a coroutine that requests the event's permissions and sets the flag
 * only if every one was granted; failures are logged and leave the flag as it was.
 */
package com.torvoro.android.ui.settings.wifi

import androidx.lifecycle.viewModelScope
import com.torvoro.android.Helpers
import com.torvoro.model.definition.ActionEvent
import kotlinx.coroutines.launch
import timber.log.Timber

class DisconnectedEventToggle(private val viewModel: WifiSettingsViewModel) : () -> Unit {

    override fun invoke() {
        toggle()
    }

    fun toggle() {
        val toggleEvent = ActionEvent.Wifi.Event.Disconnected

        if (viewModel::isDisconnectedEvent.get()) {
            viewModel::isDisconnectedEvent.set(false)
        } else {
            viewModel.viewModelScope.launch {
                runCatching {
                    val result = viewModel.permissionsRequest

                    result.launcher.launch(toggleEvent.permissionArray, null)
                    // toggle() has already returned by the time this suspension ends, so the flag
                    // changes later or not at all.
                    result.response.await()
                }.map { it.all { (_, granted) -> granted } }.onFailure { Timber.w(it) }.getOrDefault(false).also { granted ->
                    if (granted) {
                        runCatching {
                            viewModel::isDisconnectedEvent.set(true)
                        }.onFailure { Timber.w(it) }
                    }
                }
            }
        }
    }
}
