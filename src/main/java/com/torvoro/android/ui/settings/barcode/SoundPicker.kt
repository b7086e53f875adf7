/*
 * Builds a dialog listing every ScannerSounds value as a bound row and offers picking a custom
 * audio file instead. The list binder hands each row both its item and this picker. The positive
 * button runs a content request through the hosting activity and passes the chosen file's stream
 * to ScannerSounds.saveSelectedSound. One MediaPlayer slot in the companion object is cleared by
 * its completion listener.
 */
package com.torvoro.android.ui.settings.barcode

import android.media.MediaPlayer
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.databinding.DialogBarcodePickerBinding
import com.torvoro.feature.scanner.ScannerSounds
import com.torvoro.feature.ui.base.AppActivity
import com.torvoro.feature.ui.base.AppFragment
import com.rallemex.teanity.databinding.GenericRvItem
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.OnItemBind

class SoundPicker(val fragment: AppFragment<*, *>) {
    val inflater: LayoutInflater = LayoutInflater.from(fragment.requireContext())
    val binding = DialogBarcodePickerBinding.inflate(inflater).apply {
        val scannerSounds = ScannerSounds.values().map { ScannerSound(it) }
        // Each row binds its own layout and gets this picker as its picker variable; a null item
        // throws because no error item is configured.
        val binding = OnItemBind<GenericRvItem> { itemBinding, _, item ->
            item?.bind(itemBinding) ?: throw IllegalStateException("You need to set error item when list items are null")
            itemBinding.bindExtra(BR.picker, this@SoundPicker)
        }
        this.setData(Data(scannerSounds, binding))
    }
    val dialog: AlertDialog = MaterialAlertDialogBuilder(fragment.requireContext())
        .setTitle(R.string.settings_barcode_scan_sound_custom_title)
        .setView(binding.root)
        .setNegativeButton(R.string.button_cancel, null)
        .setPositiveButton(R.string.settings_barcode_scan_sound_custom_button) { shownDialog, _ ->
            val activity = fragment.requireActivity() as? AppActivity<*, *> ?: return@setPositiveButton
            fragment.lifecycleScope.launch {
                val request = activity.contentRequest
                request.launcher.launch("audio/*", null)
                val uri = request.response.await()
                val context = activity.applicationContext

                // A cancelled pick gives a null uri and nothing is saved; the dialog is dismissed
                // either way.
                if (uri != null) {
                    val stream = context.contentResolver.openInputStream(uri)
                    if (stream != null) {
                        ScannerSounds.saveSelectedSound(context, stream)
                    }
                }
                shownDialog.dismiss()
            }
        }
        .create()

    data class Data(@JvmField val list: List<GenericRvItem>, @JvmField val binding: OnItemBind<GenericRvItem>)
    data class ScannerSound(val item: ScannerSounds) : GenericRvItem() {
        override val layoutRes: Int
            get() = R.layout.item_scanner_sound

        // A row holds only its enum value, so equal identity also means equal content.
        override fun contentSameAs(other: GenericRvItem): Boolean {
            return sameAs(other)
        }

        override fun sameAs(other: GenericRvItem): Boolean {
            val sound = other as? ScannerSound ?: return false

            return sound.item == item
        }

        companion object {
            /**
             * One slot shared by every row; the completion listener stops, releases and clears it.
             */
            var player: MediaPlayer? = null
            @JvmStatic
            val preparedListener = MediaPlayer.OnPreparedListener { mediaPlayer -> mediaPlayer.start() }

            @JvmStatic
            val completionListener = MediaPlayer.OnCompletionListener {
                player?.stop()
                player?.release()
                player = null
            }
        }
    }
}
