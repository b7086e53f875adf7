/*
 * Runs a continuous barcode scanner once the host activity grants camera permission, hands each
 * decode to the view model, and marks the view model's state as loaded or failed. Front-camera and
 * torch changes reach the scanner through two state observers that are told apart by index.
 * BarcodeDialog runs against a fragment: it lets the user edit an entry for a scanned code, then
 * reports either that entry or a cancellation through its two callbacks.
 */
package com.torvoro.android.ui.barcode

import com.torvoro.android.Helpers
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torvoro.android.R
import com.torvoro.android.databinding.DialogBarcodeAdditionalEntryBinding
import com.torvoro.android.databinding.FragmentBarcodeBinding
import com.torvoro.feature.ui.base.AppActivity
import com.torvoro.feature.ui.base.AppFragment
import com.torvoro.model.Preferences
import com.torvoro.model.internal.event.BarcodeEvent
import com.journeyapps.barcodescanner.camera.CameraSettings
import com.rallemex.teagger.ui.hideKeyboard
import com.rallemex.teagger.ui.showKeyboard
import com.rallemex.teanity.viewevent.base.FragmentExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent
import com.rallemex.teanity.viewmodel.LoadingViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class BarcodeFragment : AppFragment<BarcodeViewModel, FragmentBarcodeBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

	override val layoutId = R.layout.fragment_barcode
	override val viewModel: BarcodeViewModel by viewModel()

    override fun onPause() {
        super.onPause()
        // Pause and resume only touch the scanner while camera permission is held, so nothing
        // drives the camera before the request in onViewCreated is granted.
        context?.takeIf { Helpers.id.hasPermissions(it, Manifest.permission.CAMERA) }?.let {
            binding.barcodeScanner.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        context?.takeIf { Helpers.id.hasPermissions(it, Manifest.permission.CAMERA) }?.let {
            binding.barcodeScanner.resume()
        }
    }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
		binding.recyclerView.addItemDecoration(dividerItemDecoration)

        // Permission is requested only when the host is an AppActivity, because that is where the
        // request launcher lives. With any other host, the state is never set here.
        requireActivity().let { activity ->
            if(activity is AppActivity<*, *>) {
                lifecycleScope.launch {
                    // Ask for the camera permission and wait for the answer
                    val permissionResult = activity.permissionRequest
                    permissionResult.launcher.launch(Manifest.permission.CAMERA, null)
                    // Suspends until the user answers. A grant sets LOADED even if the context is
                    // gone and the scanner was not set up. A refusal sets LOADING_FAILED.
                    if (permissionResult.response.await()) {
                        context?.takeIf { Helpers.id.hasPermissions(it, Manifest.permission.CAMERA) }?.let {
                            binding.barcodeScanner.run {
                                setStatusText("")
                                run {
                                    cameraSettings.run {
                                        isScanInverted = true
                                        focusMode = CameraSettings.FocusMode.CONTINUOUS
                                        isBarcodeSceneModeEnabled = true
                                    }

                                }

                                barcodeView.decoderFactory = viewModel.decoderFactory

                                // The view model is the decode callback, so it receives every
                                // barcode read while the scanner runs.
                                barcodeView.decodeContinuous(viewModel)
                            }
                        }

                        viewModel.state = LoadingViewModel.State.LOADED
                    } else {
                        viewModel.state = LoadingViewModel.State.LOADING_FAILED
                    }
                }
            }
        }

        // Index 0 sends front-camera changes to the camera-switch branch of BarcodeStateObserver,
        // and index 1 sends flash changes to its torch branch.
        viewModel.frontCameraEnabled.observe(viewLifecycleOwner, BarcodeStateObserver<Boolean>(DEFAULT_INDEX, this))
        viewModel.flashEnabled.observe(viewLifecycleOwner, BarcodeStateObserver<Boolean>(1, this))
	}

    override fun onSetup() = Unit

    override fun onDestroyView() {
		super.onDestroyView()
	}

    /**
     * A one-shot view event. callback receives a copy of the event carrying the typed entry, and
     * cancelCallback receives an IllegalStateException when the sheet is cancelled.
     */
    class BarcodeDialog(
        val event: BarcodeEvent,
        val callback: (BarcodeEvent) -> Unit,
        val cancelCallback: (Throwable) -> Unit,
    ): ViewEvent(), FragmentExecutor {
        override fun onError(throwable: Throwable) {
            super.onError(throwable)
        }

        override fun invoke(fragment: Fragment) {
            val view = DialogBarcodeAdditionalEntryBinding.inflate(LayoutInflater.from(fragment.requireContext()))
            val dialog = BottomSheetDialog(fragment.requireContext())
            view.barcodeScanned.setText(event.data)
            // The entry starts from the stored default tag, so saving without typing still sends
            // that tag.
            view.barcodeAdditionalEntry.setText(Preferences.barcodePreference.scanTagDefault)
            view.toolbar.setNavigationOnClickListener {
                dialog.cancel()
            }
            // Returning true consumes every menu click, but only action_save does anything. Null
            // text becomes an empty entry.
            view.toolbar.setOnMenuItemClickListener(fun(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.action_save -> {
                        val entry = view.barcodeAdditionalEntry.text?.toString().orEmpty()
                        callback(event.copy(event.data, entry))
                        dialog.dismiss()
                    }
                }
                return true
            })

            val root = view.root
            // The sheet's content is set only further down, so the root is usually not attached
            // yet. In that case the keyboard waits for the first layout pass, and the listener
            // removes itself so it runs once. selectAll lets typing replace the default tag.
            if (root.isAttachedToWindow) {
                root.post {
                    fragment.showKeyboard(view.barcodeAdditionalEntry)
                    view.barcodeAdditionalEntry.selectAll()
                }
            } else {
                root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        root.post {
                            fragment.showKeyboard(view.barcodeAdditionalEntry)
                            view.barcodeAdditionalEntry.selectAll()
                        }
                    }
                })
            }

            dialog.setContentView(view.root)
            // A cancel, whether from the navigation icon or a back press, reports failure. The
            // dismiss after a save does not reach this listener.
            dialog.setOnCancelListener {
                cancelCallback(IllegalStateException("User closed dialog without input"))
            }

            // Runs after both save and cancel, because cancelling a dialog also dismisses it, so
            // the keyboard is hidden on either path.
            dialog.setOnDismissListener {
                fragment.hideKeyboard()
            }

            dialog.show()
        }
    }
}
