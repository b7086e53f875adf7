/*
 * Fragment bound to a WifiSettingsViewModel from Koin; its setup and view teardown add nothing
 * beyond the base AppFragment. It also nests a view event that, when run against a Context, shows
 * a location-permission dialog.
 */
package com.torvoro.android.ui.settings.wifi

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvoro.android.R
import com.torvoro.android.databinding.FragmentWifiSettingsBinding
import com.torvoro.feature.ui.base.AppFragment
import com.rallemex.teanity.viewevent.base.ContextExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent
import com.rallemex.teanity.viewmodel.TeanityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class WifiSettingsFragment : AppFragment<WifiSettingsViewModel, FragmentWifiSettingsBinding>() {

    /**
     * Lazily resolved from Koin the first time it is read.
     */
    override val viewModel: WifiSettingsViewModel by viewModel<WifiSettingsViewModel>()

    override val layoutId get() = R.layout.fragment_wifi_settings

    override fun onSetup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ShowLocationDialog(
        private val onSuccess: () -> Unit
    ) : ViewEvent(), ContextExecutor {
        /**
         * Only the positive button calls onSuccess; the negative button has a null listener, so it
         * just dismisses the dialog and nothing is reported back.
         */
        override fun invoke(context: Context) {
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.wifi_location_permission_dialog_title)
                .setMessage(R.string.wifi_location_permission_dialog_text)
                .setPositiveButton(R.string.wifi_location_permission_dialog_button_positive) { _, _ -> onSuccess() }
                .setNegativeButton(R.string.wifi_location_permission_dialog_button_negative, null)
                .show()
        }
    }
}
