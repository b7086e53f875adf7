/*
 * Maps a picker position to its night-mode value and stores it as the model's dark mode type.
 */
package com.torvoro.android.ui.settings.general

class DarkModePickerListener(private val model: GeneralSettingsViewModel) : (Int) -> Unit {

    override fun invoke(position: Int) {
        val mode = GeneralSettingsViewModel.darkModeValues[position]
        model.darkModeType = mode
    }
}
