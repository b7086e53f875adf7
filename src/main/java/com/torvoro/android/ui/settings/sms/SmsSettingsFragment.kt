/*
 * Hosts the SMS settings screen, taking its layout and a Koin-provided view model, and defines two
 * view events that open dialogs. ShowSIMDialog needs only a Context and passes the picked SIM
 * entry's position back to the caller. ShowDialog needs the Fragment itself, because the dialog
 * fragment it opens must be attached through a fragment manager.
 */
package com.torvoro.android.ui.settings.sms

import android.content.Context
import android.content.DialogInterface

import androidx.fragment.app.Fragment

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvoro.android.R
import com.torvoro.android.ui.dialog.DefaultAppDialog
import com.torvoro.android.databinding.FragmentSmsSettingsBinding
import com.torvoro.feature.ui.base.AppFragment
import com.rallemex.teanity.viewevent.base.ContextExecutor
import com.rallemex.teanity.viewevent.base.FragmentExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent

import org.koin.androidx.viewmodel.ext.android.viewModel

class SmsSettingsFragment : AppFragment<SmsSettingsViewModel, FragmentSmsSettingsBinding>() {
    override val layoutId = R.layout.fragment_sms_settings
    /**
     * Koin resolves the view model lazily, scoped to this fragment.
     */
    override val viewModel by viewModel<SmsSettingsViewModel>()

    override fun onSetup() {
    }

    /** Lets the user pick a SIM slot and reports the index of the chosen item. */
    class ShowSIMDialog(
        val items: List<String>,
        val onSuccess: (index: Int) -> Unit,
    ) : ViewEvent(), ContextExecutor {
        /**
         * The callback gets the tapped position, so tapping the second of ["SIM 1", "SIM 2"]
         * reports 1.
         */
        override fun invoke(context: Context) {
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.action_sms_sim_slot_title)
                .setItems(items.toTypedArray()) { _: DialogInterface?, which: Int ->
                    onSuccess(which)
                }
                .show()
        }
    }

    class ShowDialog : ViewEvent(), FragmentExecutor {
        override fun invoke(fragment: Fragment) {
            // The child fragment manager ties the dialog to this fragment's lifecycle, and with a
            // null tag it cannot be looked up later by tag.
            DefaultAppDialog().show(fragment.childFragmentManager, null)
        }
    }

}
