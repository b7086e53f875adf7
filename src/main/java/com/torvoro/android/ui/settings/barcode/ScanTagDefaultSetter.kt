/*
 * Callable that assigns a picked default tag to the view model's scanTagDefault.
 */
package com.torvoro.android.ui.settings.barcode

class ScanTagDefaultSetter(private val viewModel: BarcodeSettingsViewModel): (String) -> Unit {
    override fun invoke(default: String) {
        viewModel.scanTagDefault = default
    }
}
