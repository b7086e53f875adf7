/*
 * Callable that assigns a picked delay to the view model's scanDelay.
 */
package com.torvoro.android.ui.settings.barcode

class ScanDelaySetter(private val viewModel: BarcodeSettingsViewModel) : (Int) -> Unit {
    override fun invoke(delay: Int) {
        viewModel.scanDelay = delay
    }

}
