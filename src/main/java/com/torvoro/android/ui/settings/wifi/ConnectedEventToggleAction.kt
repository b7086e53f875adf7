/*
 * Wraps a ConnectedEventToggle as a no-argument function that calls toggle.
 */
package com.torvoro.android.ui.settings.wifi

class ConnectedEventToggleAction(private val toggleAction: ConnectedEventToggle) : () -> Unit {
    override fun invoke() {
        toggleAction.toggle()
    }
}
