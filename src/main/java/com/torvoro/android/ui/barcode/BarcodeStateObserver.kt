/*
 * Applies a Boolean LiveData value to the fragment's scanner, choosing the action by the index
 * given at construction. Index 0 switches between the front and back camera, index 1 turns the
 * torch on or off, and any other index does nothing.
 */
package com.torvoro.android.ui.barcode

import com.torvoro.android.Helpers
import android.Manifest
import androidx.lifecycle.Observer

class BarcodeStateObserver<T>(
    private val index: Int,
    private val fragment: BarcodeFragment
) : Observer<T> {

    override fun onChanged(value: T) {
        when (index) {
            BarcodeFragment.DEFAULT_INDEX -> {
                // The cast throws if the observed value is not a Boolean, so only Boolean LiveData
                // may use this observer.
                val facingFront = value as Boolean
                val hasPermissionCAMERA =
                    fragment.context?.let { Helpers.id.hasPermissions(it, Manifest.permission.CAMERA) }
                            ?: false
                if (hasPermissionCAMERA) {
                    fragment.context?.takeIf { Helpers.id.hasPermissions(it, Manifest.permission.CAMERA) }?.let {
                        fragment.binding.barcodeScanner.run {
                            // camera id 1 when facing front, otherwise 0
                            this@run.cameraSettings.requestedCameraId = if (facingFront) 1 else 0
                            // Pausing and then resuming reopens the camera, so the new camera id
                            // takes effect.
                            this@run.pause()
                            this@run.resume()
                        }
                    }
                }
            }
            1 -> {
                val torchEnabled = value as Boolean
                fragment.context?.takeIf { Helpers.id.hasPermissions(it, Manifest.permission.CAMERA) }?.let {
                    fragment.binding.barcodeScanner.run {
                        barcodeView.setTorch(torchEnabled)
                    }
                }
            }
        }
    }
}
