/*
 * Binds the barcode settings screen to a BarcodeSettingsViewModel. Change notifications from the
 * view model set bits in mDirtyFlags, and executeBindings takes and clears those bits, then writes
 * only the affected values into the card, the settings items and the checkbox rows. Bits 0x1 to
 * 0x20 stand for the whole view model and five of its properties, and 0x40 for a full refresh.
 * Bits 0x80 to 0x400 are set inside executeBindings to record which branch a derived value took.
 * Seven click listeners carry source ids that onViewClick turns into view model actions, and the
 * included app bar binding is invalidated, given the lifecycle owner and executed together with
 * this one.
 */
package com.torvoro.android.databinding

import com.torvoro.feature.photo.setViewBackgroundTint
import com.torvoro.android.Helpers
import android.content.Context
import android.util.SparseIntArray
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.google.android.material.card.MaterialCardView
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.generated.callback.OnClickListener
import com.torvoro.android.ui.settings.barcode.BarcodeSettingsFragment
import com.torvoro.android.ui.settings.barcode.BarcodeSettingsViewModel
import com.torvoro.android.ui.widget.CheckBoxLayout
import com.torvoro.feature.ui.base.widget.SettingsItem
import com.torvoro.model.definition.ActionEvent
import androidx.core.view.isGone

/**
 * Implements OnClickListener.Listener so every clickListener field calls back into onViewClick
 * with its own source id.
 */
open class FragmentBarcodeSettingsBindingImpl :
    FragmentBarcodeSettingsBinding, 
    OnClickListener.Listener {

    /**
     * Pending-update bits, read and written only inside synchronized(this). The constructor's call
     * to invalidateAll replaces the -1 start with 0x40 before any pass runs.
     */
    var mDirtyFlags: Long = -1L
    val appBar: IncludeLayoutSettingsAppbarBinding
    val rootView: CoordinatorLayout
    val card: MaterialCardView
    val descriptionText: AppCompatTextView
    val scanTagItem: SettingsItem
    val scanDelayItem: SettingsItem
    val vibrationItem: CheckBoxLayout
    val soundItem: CheckBoxLayout
    val soundPickerItem: SettingsItem
    val clickListener1: View.OnClickListener
    val clickListener2: View.OnClickListener
    val clickListener3: View.OnClickListener
    val clickListener4: View.OnClickListener
    val clickListener5: View.OnClickListener
    val clickListener6: View.OnClickListener
    val clickListener7: View.OnClickListener

    /**
     * mapBindings walks the inflated tree and fills a 10-slot array laid out as sIncludes and
     * sViewsWithIds declare; the private constructor then casts each slot to its view type.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View?) : this(
        bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds)
    )

    /**
     * The 1 is the count of observed local fields, which is just the view model under local id 0;
     * slot 9 is the view registered for R.id.title.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View?, bindings: Array<Any?>) : super(
        bindingComponent, root, 1, bindings[9] as AppCompatTextView?
    ) {
        appBar = bindings[8] as IncludeLayoutSettingsAppbarBinding
        // Links the included app bar binding to this one as its container.
        setContainedBinding(appBar)
        rootView = bindings[0] as CoordinatorLayout
        // Each setTag(null) clears the tag that was used to locate the view, once the view is held
        // in a field.
        rootView.setTag(null)
        card = bindings[1] as MaterialCardView
        card.setTag(null)
        descriptionText = bindings[2] as AppCompatTextView
        descriptionText.setTag(null)
        scanTagItem = bindings[3] as SettingsItem
        scanTagItem.setTag(null)
        scanDelayItem = bindings[4] as SettingsItem
        scanDelayItem.setTag(null)
        vibrationItem = bindings[5] as CheckBoxLayout
        vibrationItem.setTag(null)
        soundItem = bindings[6] as CheckBoxLayout
        soundItem.setTag(null)
        soundPickerItem = bindings[7] as SettingsItem
        soundPickerItem.setTag(null)
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root)
        // listeners
        clickListener1 = OnClickListener(this, 2)
        // The second arguments are the source ids onViewClick switches on, and they don't follow
        // the field suffix. For example, clickListener2 carries 7 and opens the sound picker.
        clickListener2 = OnClickListener(this, 7)
        // Id 5 toggles vibration, 1 is the app bar back action, 3 the delay picker, 6 toggles
        // sound and 4 the default value picker.
        clickListener3 = OnClickListener(this, 5)
        clickListener4 = OnClickListener(this, 3)
        clickListener5 = OnClickListener(this, 1)
        clickListener6 = OnClickListener(this, 6)
        clickListener7 = OnClickListener(this, 4)
        // Called last, once every listener field exists, so the first executeBindings pass can
        // attach them under the 0x40 bit.
        invalidateAll()
    }

    /**
     * Assigns 0x40 rather than OR-ing it in; every mask in executeBindings includes 0x40, so the
     * next pass recomputes all values and reattaches listeners anyway.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        appBar.invalidateAll()
        requestRebind()
    }

    /**
     * Work is pending if this binding has any dirty bit or the app bar has pending bindings; the
     * lock guards only this binding's flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (appBar.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Forwarded so the included app bar uses the same lifecycle owner as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        appBar.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only local field 0, registered to the view model in setVariable, is observed, and any other
     * id reports no change. A true result makes the base class schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModel(`object` as BarcodeSettingsViewModel?, fieldId)
            }
        }
        return false
    }

    // Maps a changed view model property to its dirty flag bit
    private fun onChangeViewModel(viewModel: BarcodeSettingsViewModel?, fieldId: Int): Boolean {
        // BR._all marks 0x1, which every value mask in executeBindings includes, so a whole-object
        // notification re-reads every view-model-derived value.
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            BR.hasPermissions -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            BR.scanDelayString -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
            BR.scanTagDefault -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
            BR.vibrationEnabled -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
            BR.soundEnabled -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id without changing anything.
     * updateRegistration(0, …) moves the change listener to the new view model, so its later
     * notifications arrive as local field 0, and 0x1 forces every dependent value to be re-read.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet: Boolean = false
        if (BR.viewModel == variableId) {
            val viewModel = variable as BarcodeSettingsViewModel?
            updateRegistration(0, viewModel)
            this.viewModel = viewModel
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
            variableSet = true
        }
        return variableSet
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives during this pass
     * sets fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel: BarcodeSettingsViewModel? = this.viewModel
        var soundPickerEnabled: Boolean = false
        var defaultValue: String?
        val defaultValueEmpty: Boolean
        val scanDelayText: String?
        val playSound: Boolean
        val vibrateOnScan: Boolean
        var hasPermission: Boolean
        // 0x7f is every observed bit plus the full-refresh bit. When none of them is set, all
        // derived values fall back to false or null.
        if ((dirtyFlags and 0x7fL) != 0L) {
            // 0x49 is the full refresh, the whole view model or scanTagDefault. An empty default
            // records 0x400 and any other default records 0x200.
            val defaultValueFlags = dirtyFlags and 0x49L
            if (defaultValueFlags != 0L) {
                defaultValue = viewModel?.scanTagDefault
                // A null view model or a null default counts as not empty, so the item detail ends
                // up null rather than the blank-value text.
                defaultValueEmpty = defaultValue?.isEmpty() ?: false
                if (defaultValueFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (defaultValueEmpty) 0x400L else 0x200L
                }
            } else {
                defaultValueEmpty = false
                defaultValue = null
            }
            // 0x45 covers scanDelayString, but the text is built from scanDelay, which both picks
            // the plural form and fills the format argument. For example, a delay of 3 passes 3
            // twice to getQuantityString. Without a view model the text is null.
            if ((dirtyFlags and 0x45L) != 0L && viewModel != null) {
                val context: Context = viewModel.context
                val scanDelay: Int = viewModel.scanDelay
                scanDelayText = context.resources
                    .getQuantityString(R.plurals.send_sms_delay_seconds, scanDelay, scanDelay)
            } else {
                scanDelayText = null
            }
            // 0x63 covers soundEnabled and hasPermissions because the sound picker depends on
            // both. 0x100 marks sound on and 0x80 marks sound off.
            val playSoundFlags = dirtyFlags and 0x63L
            if (playSoundFlags != 0L) {
                playSound = viewModel?.isSoundEnabled ?: false
                if (playSoundFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (playSound) 0x100L else 0x80L
                }
            } else {
                playSound = false
            }
            vibrateOnScan = if ((dirtyFlags and 0x51L) != 0L && viewModel != null) viewModel.isVibrationEnabled else false
            // 0x43 covers hasPermissions. The value comes from Helpers.id.hasPermissions with the
            // barcode event's permission list, not from a view model field, and it is false
            // without a view model.
            if ((dirtyFlags and 0x43L) != 0L && viewModel != null) {
                hasPermission = Helpers.id.hasPermissions(viewModel.context, ActionEvent.Barcode.Event.permissions)
            } else {
                hasPermission = false
            }
        } else {
            vibrateOnScan = false
            playSound = false
            defaultValueEmpty = false
            hasPermission = false
            scanDelayText = null
            defaultValue = null
        }
        // The default is rechecked under the same 0x49 mask. An empty one is replaced by the
        // settings_barcode_scan_default_value_blank text, and a non-empty one is shown unchanged.
        val defaultValueDirty = dirtyFlags and 0x49L
        if (defaultValueDirty != 0L) {
            if (defaultValueEmpty) {
                defaultValue = scanTagItem.resources.getString(R.string.settings_barcode_scan_default_value_blank)
            }
        } else {
            defaultValue = null
        }
        // When only soundEnabled changed (0x20), the 0x43 check above skips the permission lookup
        // and leaves hasPermission false. Sound being on sets 0x100, so the lookup runs here
        // instead. For example, turning sound on with permission held gives playSound true,
        // hasPermission true and an enabled picker.
        if ((dirtyFlags and 0x100L) != 0L && viewModel != null) {
            hasPermission = Helpers.id.hasPermissions(viewModel.context, ActionEvent.Barcode.Event.permissions)
        }
        val soundPickerDirty = dirtyFlags and 0x63L
        // The sound picker is enabled only when sound is on and permission is held; otherwise
        // soundPickerEnabled keeps its false start.
        if (soundPickerDirty != 0L && playSound) {
            soundPickerEnabled = hasPermission
        }
        // Runs only on a full refresh. The card is wired to source id 2, which requests
        // permissions, and the app bar navigation to id 1, which navigates back.
        if ((dirtyFlags and 0x40L) != 0L) {
            appBar.setLogo(R.drawable.ic_barcode)
            appBar.setNavigationClickListener(clickListener5)
            appBar.setTitle(root.resources.getString(R.string.barcode_settings_title))
            card.setOnClickListener(clickListener1)
            setViewBackgroundTint(descriptionText, R.color.color_surface_translucent)
            scanTagItem.setOnClickListener(clickListener7)
            scanDelayItem.setOnClickListener(clickListener4)
            vibrationItem.setOnClickListener(clickListener3)
            soundItem.setOnClickListener(clickListener6)
            soundPickerItem.setOnClickListener(clickListener2)
        }
        // With permission held, the permission card is hidden and the two items are enabled.
        // Without it the card shows and the items are disabled, and both checkbox rows pass the
        // same flag to Helpers.id.setSupportState.
        if ((dirtyFlags and 0x43L) != 0L) {
            card.isGone = hasPermission
            scanTagItem.isEnabled = hasPermission
            scanDelayItem.isEnabled = hasPermission
            Helpers.id.setSupportState(vibrationItem, hasPermission)
            Helpers.id.setSupportState(soundItem, hasPermission)
        }
        if ((dirtyFlags and 0x45L) != 0L) {
            // scanDelayItem shows the scan delay, and its listener (id 3) opens the delay picker.
            // scanTagItem shows the default value and opens the default value picker (id 4).
            scanDelayItem.detail = scanDelayText
        }
        if (defaultValueDirty != 0L) {
            scanTagItem.detail = defaultValue
        }
        if ((dirtyFlags and 0x51L) != 0L) {
            vibrationItem.setCheckboxChecked(vibrateOnScan)
        }
        // 0x61 leaves out hasPermissions, so only a sound change or a whole-object change
        // refreshes this checkbox.
        if ((dirtyFlags and 0x61L) != 0L) {
            soundItem.setCheckboxChecked(playSound)
        }
        if (soundPickerDirty != 0L) {
            soundPickerItem.isEnabled = soundPickerEnabled
        }
        // The app bar's pending bindings run after this binding's own views are updated.
        executeBindingsOn(appBar)
    }

    /**
     * Slot 0 is the root, which includes the app bar layout at slot 8. R.id.title takes slot 9,
     * and slots 1 to 7 are the tagged views cast in the constructor.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(10)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            sIncludes.setIncludes(0,
                arrayOf("include_layout_settings_appbar"),
                intArrayOf(8),
                intArrayOf(R.layout.include_layout_settings_appbar))
            sViewsWithIds.put(R.id.title, 9)
        }
    }

    // Listener Stub Implementations
    override fun onViewClick(`sourceId`: Int, `callbackArg_0`: View) {
        // Each case reads viewModel again and does nothing while it is null, so clicks before
        // setVariable are dropped. Cases 5 and 6 flip the current flag on the view model; the
        // checkbox follows only through the vibrationEnabled or soundEnabled bits when the view
        // model notifies.
        when (`sourceId`) {
            2 -> {
                val viewModel: BarcodeSettingsViewModel? = this.viewModel
                if (viewModel != null) {
                    viewModel.requestPermissions()
                }
            }
            7 -> {
                val viewModel: BarcodeSettingsViewModel? = this.viewModel
                if (viewModel != null) {
                    viewModel.publish(BarcodeSettingsFragment.OpenSoundPicker())
                }
            }
            5 -> {
                val viewModel: BarcodeSettingsViewModel? = this.viewModel
                if (viewModel != null) {
                    viewModel.isVibrationEnabled = !viewModel.isVibrationEnabled
                }
            }
            3 -> {
                val viewModel: BarcodeSettingsViewModel? = this.viewModel
                if (viewModel != null) {
                    viewModel.showScanDelayPicker()
                }
            }
            1 -> {
                // back button of the app bar
                val viewModel: BarcodeSettingsViewModel? = this.viewModel
                if (viewModel != null) {
                    viewModel.navigateBack()
                }
            }
            6 -> {
                val viewModel: BarcodeSettingsViewModel? = this.viewModel
                if (viewModel != null) {
                    viewModel.isSoundEnabled = !viewModel.isSoundEnabled
                }
            }
            4 -> {
                val viewModel: BarcodeSettingsViewModel? = this.viewModel
                if (viewModel != null) {
                    viewModel.showDefaultValuePicker()
                }
            }
        }
    }

}
