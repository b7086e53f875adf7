/*
 * Hosts the general settings screen and two activity-level events its view model sends. On view
 * creation the biometrics option is shown only if the device can authenticate. ShowDarkModePicker
 * lists the given string resources in a dialog, reports the tapped index and recreates the
 * activity. RequireAuthentication runs a biometric prompt in the activity's lifecycle scope and
 * passes any thrown error to onFailure.
 */
package com.torvoro.android.ui.settings.general

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvoro.android.R
import com.torvoro.android.databinding.FragmentGeneralSettingsBinding
import com.torvoro.feature.ui.base.AppActivity
import com.torvoro.feature.ui.base.AppFragment
import com.torvoro.feature.ui.base.secure.Biometrics
import com.torvoro.feature.ui.base.secure.authenticate
import com.torvoro.feature.ui.base.secure.canAuthenticate
import com.rallemex.teanity.viewevent.base.ActivityExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class GeneralSettingsFragment : AppFragment<GeneralSettingsViewModel, FragmentGeneralSettingsBinding>() {

    override val layoutId: Int = R.layout.fragment_general_settings
    override val viewModel: GeneralSettingsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The biometrics option stays hidden on devices where Biometrics reports it cannot
        // authenticate.
        binding.generalBiometrics.isVisible =
            Biometrics.canAuthenticate(requireContext())
    }

    class ShowDarkModePicker(
        val values: List<Int>,
        val onSuccess: (Int) -> Unit
    ) : ViewEvent(), ActivityExecutor {

        override fun invoke(activity: AppCompatActivity) {
            // values are string resource ids, and their order sets the order of the list entries.
            val texts = values.map(activity::getString)
            val adapter = ArrayAdapter(activity, R.layout.item_dialog, texts)
            MaterialAlertDialogBuilder(activity).also { builder ->
                builder.setTitle(R.string.settings_general_darkmode_title)
                builder.setAdapter(adapter) { _, index ->
                    onSuccess.invoke(index)
                    // Recreates the activity after the callback, so the screen is rebuilt once the
                    // choice has been passed on.
                    activity.recreate()
                }
                builder.show()
            }
        }
    }

    class RequireAuthentication(val onFailure: (Throwable) -> Unit) : ViewEvent(), ActivityExecutor {

        override fun invoke(activity: AppCompatActivity) {
            // Any other activity type returns without prompting and without calling onFailure.
            if (activity !is AppActivity<*, *>) return
            activity.lifecycleScope.launch {
                try {
                    val biometrics = Biometrics(activity)
                    val promptInfo = BiometricPrompt.PromptInfo.Builder()
                        .also { activity.configurePrompt(it) }
                        .build()

                    // A successful authentication triggers no callback; only errors thrown while
                    // building the prompt or authenticating reach onFailure.
                    biometrics.authenticate(promptInfo)
                } catch (e: Throwable) {
                    onFailure(e)
                }
            }
        }
    }
}
