/*
 * Runs the barcode settings screen, bound to BarcodeSettingsViewModel, and defines three view
 * events it can run: a text dialog for the default scan value, a list dialog for the scan delay,
 * and a sound picker. The two dialog events pass the user's choice back only through the callback
 * given to them when they are built, so the caller decides what to store. Dismissing either dialog
 * without choosing never calls that callback.
 */
package com.torvoro.android.ui.settings.barcode

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvoro.android.R
import com.torvoro.android.databinding.DialogScanTagFieldBinding
import com.torvoro.android.databinding.FragmentBarcodeSettingsBinding
import com.torvoro.feature.ui.base.AppFragment
import com.rallemex.teagger.ui.showKeyboard
import com.rallemex.teanity.viewevent.base.ContextExecutor
import com.rallemex.teanity.viewevent.base.FragmentExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class BarcodeSettingsFragment :
    AppFragment<BarcodeSettingsViewModel, FragmentBarcodeSettingsBinding>() {

    override val layoutId: Int = R.layout.fragment_barcode_settings
    override val viewModel: BarcodeSettingsViewModel by viewModel()

    override fun onSetup() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shows an editable field filled in with text. On OK it passes the trimmed entry to
     * onSelected; Cancel closes the dialog with no callback.
     */
    class SelectDefaultValue(
        private val text: String,
        private val onSelected: (String) -> Unit
    ) : ViewEvent(), FragmentExecutor {
        override fun invoke(fragment: Fragment) {
            val context = fragment.requireContext()
            val inflater = LayoutInflater.from(context)
            val dialogBinding = DialogScanTagFieldBinding.inflate(inflater)
            dialogBinding.scanTagField.setText(text)

            fun positiveClick(dialog: DialogInterface?, which: Int) {
                // Null field text becomes an empty string, so onSelected always gets a non-null
                // value, which may be empty; "  abc " is passed on as "abc".
                val input = dialogBinding.scanTagField.text?.toString()?.trim() ?: ""
                onSelected(input)
            }

            val builder = MaterialAlertDialogBuilder(context)
                .setTitle(R.string.settings_barcode_scan_default)
                .setView(dialogBinding.root)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.button_ok, ::positiveClick)
            val dialog = builder.create()
            dialog.setOnShowListener {
                val root = dialogBinding.root
                // If the view is already attached when the dialog shows, the keyboard and cursor
                // are set on the next frame through post; otherwise the same work waits for the
                // first layout pass below.
                if (root.isAttachedToWindow) {
                    root.post {
                        fragment.showKeyboard(dialogBinding.scanTagField)
                        // Puts the cursor after the filled-in text, for example at 4 for "ABCD",
                        // so typing adds to the end.
                        dialogBinding.scanTagField.setSelection(dialogBinding.scanTagField.text?.length ?: 0)
                    }
                    return@setOnShowListener
                }
                root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed on the first callback, so the keyboard is requested once and not
                        // on every later layout.
                        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        root.post {
                            fragment.showKeyboard(dialogBinding.scanTagField)
                            dialogBinding.scanTagField.setSelection(dialogBinding.scanTagField.text?.length ?: 0)
                        }
                    }
                })
            }
            dialog.show()
        }
    }

    class SelectScanDelay(private val onSelected: (Int) -> Unit) : ViewEvent(), ContextExecutor {
        override fun invoke(context: Context) {
            // Delays are in seconds. The dialog shows one plural string per entry, and the index
            // `which` reads back into this list, so both lists must keep the same order; tapping
            // the second row returns 5.
            val items = listOf(3, 5, 10, 20)
            val delays = items.map { context.resources.getQuantityString(R.plurals.send_sms_delay_seconds, it, it) }

            val adapter = ArrayAdapter(context, R.layout.item_dialog, delays)
            val builder = MaterialAlertDialogBuilder(context)
                .setTitle(R.string.settings_general_scan_delay)
                .setAdapter(adapter) { _, which ->
                    onSelected(items[which])
                }
            builder.show()
        }
    }

    class OpenSoundPicker : ViewEvent(), FragmentExecutor {
        override fun invoke(fragment: Fragment) {
            // SoundPicker is only given this fragment type; run from any other fragment, the event
            // does nothing.
            if (fragment !is BarcodeSettingsFragment) return
            SoundPicker(fragment).dialog.show()
        }
    }
}
