/*
 * Shows the login-code screen in scan or enter mode. The mode comes from the navigation argument
 * and is given to the view model as its state. That state then picks the pause/resume executor and
 * the flipper page. In scan mode it also triggers a camera permission request. A data-binding
 * callback watches the state's errorCode and shows an error dialog whenever it becomes non-null.
 * The callback is attached in onViewCreated and removed in onDestroyView.
 */
package com.torvoro.android.ui.login

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.Observable
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.databinding.FragmentLoginCodeBinding
import com.torvoro.android.util.Utils
import com.torvoro.feature.ui.base.AppFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LoginCodeFragment : AppFragment<LoginCodeViewModel, FragmentLoginCodeBinding>() {

    /**
     * Maps the navigation argument to one of the two state singletons and passes it through Koin
     * as the view model's parameter.
     */
    override val viewModel by viewModel<LoginCodeViewModel> {
        parametersOf(
            when(LoginCodeFragmentArgs.fromBundle(requireArguments()).type) {
                LoginCodeType.SCAN -> LoginCodeState.Scan
                LoginCodeType.ENTER -> LoginCodeState.Enter
            }
        )
    }

    /**
     * Lazy, so it is built from the view model's state on first use in onPause or onResume; a Scan
     * state gets the scan executor and any other state gets the default one.
     */
    private val stateExecutor: LoginCodeStateExecutor by lazy {
        when (viewModel.loginState) {
            is LoginCodeState.Scan -> ScanCodeStateExecutor(this)
            else -> DefaultStateExecutor()
        }
    }

    private val dialogCallback = ShowDialogOnPropertyChange()
    override val layoutId = R.layout.fragment_login_code

    override fun onDestroyView() {
        super.onDestroyView()
        // The state objects are singletons that outlive this view, so the callback must be removed
        // here or it would stay attached after the view is gone.
        viewModel.loginState.removeOnPropertyChangedCallback(dialogCallback)
    }

    override fun onPause() {
        super.onPause()
        stateExecutor.onPause()
    }

    override fun onResume() {
        super.onResume()
        stateExecutor.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loginState.addOnPropertyChangedCallback(dialogCallback)

        val state = viewModel.loginState
        when(state) {
            is LoginCodeState.Scan -> {
                lifecycleScope.launch {
                    val request = viewModel.permissionsRequest
                    request.launcher.launch(arrayOf(Manifest.permission.CAMERA))
                    // Keeps only the false grant results; any denied permission shows a toast and
                    // leaves the screen.
                    val notAccepted = request.response.await().values.filter { !it }
                    if (notAccepted.isNotEmpty()) {
                        Toast.makeText(requireContext(), R.string.error_camera_permission_denied, Toast.LENGTH_LONG).show()
                        findNavController().navigateUp()
                    }
                }
            }
            is LoginCodeState.Enter -> {
                binding.codeEnterContainer.setEnterState(state)
            }
        }

        // Scan has position 1 and Enter has position 2, so the flipper shows the page for the
        // current mode.
        binding.codeScreenFlipper.displayedChild = state.position
    }

    override fun onSetup() {
    }

    private inner class ShowDialogOnPropertyChange : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            when(propertyId) {
                // binding id of LoginCodeState.errorCode
                BR.errorCode -> {
                    // A null error code means the error was cleared, so no dialog is shown.
                    viewModel.loginState.errorCode?.let {
                        MaterialAlertDialogBuilder(requireContext()).apply {
                            setTitle(R.string.error_login_failed)
                            // An Int is used directly as a string resource id, while a String code
                            // is turned into text by Utils.getErrorString; any other type leaves
                            // the dialog without a message.
                            when (it) {
                                is Int -> setMessage(it)
                                is String -> setMessage(Utils.getErrorString(requireContext(), it))
                            }
                            setPositiveButton(R.string.button_ok, null)
                        }.show()
                    }
                }
            }
        }
    }

    companion object {
        const val initialIndex = 0
    }

}
