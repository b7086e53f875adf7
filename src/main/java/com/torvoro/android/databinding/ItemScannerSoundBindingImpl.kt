/*
 * Binds one choice in a scanner sound list. It shows a name label; tapping the row saves the sound
 * and closes the picker dialog, and tapping the icon plays a preview. Setters only mark dirty bits
 * and request a rebind. executeBindings refreshes the label when the item changes and attaches the
 * listeners on the first full bind. Clicks return through onViewClick, where id 1 saves and id 2
 * previews, and both read the current variables at click time.
 */
package com.torvoro.android.databinding

import androidx.databinding.adapters.ViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.generated.callback.OnClickListener
import com.torvoro.android.ui.settings.barcode.SoundPicker
import com.torvoro.feature.scanner.ScannerSounds

/**
 * The 0 means nothing is observed, so onFieldChange has nothing to handle.
 */
class ItemScannerSoundBindingImpl internal constructor(
    bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>
) : ItemScannerSoundBinding(bindingComponent, root, 0, os[2] as AppCompatImageView), OnClickListener.Listener {
    /**
     * Bits: 0x1 means the picker was set, 0x2 the item, and 0x4 a full invalidation.
     */
    var mDirtyFlags: Long = -1
    val mRootLayout: ConstraintLayout
    val mNameText: AppCompatTextView
    val mCallback6: View.OnClickListener
    val mCallback7: View.OnClickListener

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 3, null, null)
    )

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // The picker is read only on click, so its bit 0x1 selects no view block in
        // executeBindings.
        if (BR.picker == variableId) {
            mSoundPicker = variable as SoundPicker?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(BR.picker)
            requestRebind()
        } else if (BR.item == variableId) {
            mScannerSound = variable as SoundPicker.ScannerSound?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(BR.item)
            requestRebind()
        } else {
            return false
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val scannerSound = mScannerSound
        var androidLabel: String? = null
        // The label follows the item or a full invalidation; a null sound or a null item sets a
        // null label text.
        if (dirtyFlags and 0x6L != 0L) {
            val item: ScannerSounds? = scannerSound?.item
            if (item != null) {
                androidLabel = item.label
            }
        }
        // The listeners depend on no variable, so they are attached once, after invalidateAll.
        if (dirtyFlags and 0x4L != 0L) {
            mRootLayout.setOnClickListener(mCallback7)
            icon.setOnClickListener(mCallback6)
        }
        if (dirtyFlags and 0x6L != 0L) {
            TextViewBindingAdapter.setText(mNameText, androidLabel)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun onViewClick(variableId: Int, view: View?) {
        when (variableId) {
            1 -> {
                val soundPickerVar = mSoundPicker
                val scannerSoundVar = mScannerSound
                // Saves the asset opened from the item, then dismisses the picker's dialog;
                // nothing happens without a picker or a view.
                if (soundPickerVar != null && view != null) {
                    val context: Context = view.context
                    ScannerSounds.saveSelectedSound(context, scannerSoundVar!!.item.openAsset(context))
                    soundPickerVar.dialog.dismiss()
                }
            }
            2 -> {
                val scannerSoundVar = mScannerSound
                if (scannerSoundVar != null && view != null) {
                    val context: Context = view.context
                    val player = MediaPlayer()
                    player.setAudioAttributes(
                        AudioAttributes.Builder().setContentType(4).setUsage(13)
                            .setFlags(1).build()
                    )
                    player.setDataSource(context, scannerSoundVar.item.getCachedUri(context))
                    player.setOnPreparedListener { it.start() }
                    // Each preview player releases itself when playback completes.
                    player.setOnCompletionListener { it.release() }
                    player.prepare()
                    // only one preview plays at a time
                    val currentPlayer = SoundPicker.ScannerSound.player
                    currentPlayer?.release()
                    SoundPicker.ScannerSound.player = player
                }
            }
        }
    }

    init {
        mRootLayout = os[0] as ConstraintLayout
        mRootLayout.tag = null
        mNameText = os[1] as AppCompatTextView
        mNameText.tag = null
        icon.tag = null
        root.setTag(R.id.dataBinding, this)
        // The icon gets id 2 (preview) and the row gets id 1 (save).
        mCallback6 = OnClickListener(this, 2)
        mCallback7 = OnClickListener(this, 1)
        invalidateAll()
    }
}
