/*
 * Lets view-model code show a Material alert dialog without holding a Context: a Dialog event
 * carries a configuration lambda, and when it is run with a Context it builds the dialog, applies
 * the lambda and shows it.
 */
package com.torvoro.android.ui.settings.bluetooth

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvoro.android.R
import com.torvoro.android.databinding.FragmentBluetoothSettingsBinding
import com.torvoro.feature.ui.base.AppFragment
import com.rallemex.teanity.viewevent.base.ContextExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class BluetoothSettingsFragment : AppFragment<BluetoothSettingsViewModel, FragmentBluetoothSettingsBinding>() {

    override val layoutId: Int = R.layout.fragment_bluetooth_settings
    override val viewModel: BluetoothSettingsViewModel by viewModel()

    class Dialog(val builder: (MaterialAlertDialogBuilder) -> Unit) : ViewEvent(), ContextExecutor {

        override fun invoke(context: Context) {
            MaterialAlertDialogBuilder(context).also {
                // The caller's lambda sets the title, buttons and so on; show() runs only after it
                // returns.
                builder.invoke(it)
            }.show()
        }
    }

}
