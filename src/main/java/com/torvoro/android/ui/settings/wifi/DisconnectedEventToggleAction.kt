/*
 * Wraps a DisconnectedEventToggle as a no-argument function that calls toggle.
 */
package com.torvoro.android.ui.settings.wifi

class DisconnectedEventToggleAction(private val toggleAction: DisconnectedEventToggle) : () -> Unit {
    override fun invoke() {
        toggleAction.toggle()
    }
}
