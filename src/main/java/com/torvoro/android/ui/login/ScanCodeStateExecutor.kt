/*
 * Drives the camera scanner for scan-code login. Resuming sets a QR-only decoder and starts
 * continuous decoding, while pausing stops the barcode view. Each newly decoded text goes to the
 * fragment's view model as a login code.
 */
package com.torvoro.android.ui.login

import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory

internal class ScanCodeStateExecutor(
    private val fragment: LoginCodeFragment
) : LoginCodeStateExecutor {

    override fun onPause() {
        with(fragment.binding) {
            val binding = codeScanContainer
            binding.barcode.barcodeView.pause()
        }
    }

    override fun onResume() {
        with(fragment.binding) {
            with(codeScanContainer) {
                val barcodeView = barcode.barcodeView
                barcodeView.decoderFactory = DefaultDecoderFactory(listOf(BarcodeFormat.QR_CODE))
                barcodeView.decodeContinuous(barcodeObserver)
                barcodeView.resume()
            }
        }
    }

    private val barcodeObserver = BarcodeStreamObserver()

    private inner class BarcodeStreamObserver : BarcodeCallback {
        private var lastValue: String? = null

        override fun barcodeResult(result: BarcodeResult?) {
            if (result != null) {
                val newValue: String = result.text
                // Continuous decoding can report the same QR code many times, so comparing with
                // the last submitted text sends each distinct value only once. Scanning the same
                // code again after a failed login does not resubmit it.
                if (lastValue != newValue) {
                    fragment.viewModel.submitCode(newValue)
                    lastValue = newValue
                }
            }
        }
    }
}
