/*
 * Binds the GPS circle edit screen to an EditGpsCircleViewModel and the GpsCircle it holds. Any
 * dirty bit makes executeBindings re-read the circle's address, name, entry and exit notifications
 * and diameter, and write them all to the views. Bit 0x4, set by invalidateAll, also attaches
 * click listeners, text watchers and switch listeners. Inverse listeners write edits straight into
 * the view model's current circle. The save click copies the diameter into
 * Preferences.gpsPreference before handing the circle to save. Edits made while no view model or
 * circle is set are dropped.
 */
package com.torvoro.android.databinding

import androidx.databinding.adapters.ViewBindingAdapter
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.torvoro.android.Helpers
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.generated.callback.OnClickListener
import com.torvoro.android.model.entity.getFormattedDistance
import com.torvoro.android.ui.settings.gps.EditGpsCircleViewModel
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.Preferences
import com.torvoro.model.internal.GpsCircle

/**
 * Implements OnClickListener.Listener so the four click wrappers can call onViewClick with the
 * source id each was built with.
 */
class ActivityEditGpsCircleBindingImpl : ActivityEditGpsCircleBinding, OnClickListener.Listener {

    /**
     * Views in slots 0, 5 and 6: the root, the frame whose click goes to editDiameter, and the
     * text that shows the formatted diameter.
     */
    val rootCoordinator: CoordinatorLayout
    val circleSizeContainer: FrameLayout
    val distanceText: AppCompatTextView
    /**
     * Wrappers with fixed source ids: 1 back, 4 delete, 2 save, 3 circle size; onViewClick
     * switches on the same numbers.
     */
    val backClickListener: View.OnClickListener
    val deleteClickListener: View.OnClickListener
    val saveClickListener: View.OnClickListener
    val circleSizeClickListener: View.OnClickListener
    /**
     * With no view model, every branch does nothing. Save (2) also does nothing when the circle is
     * null, leaving the preferences untouched.
     */
    override fun onViewClick(sourceId: Int, view: View) {
        when (sourceId) {
            1 -> {
                val viewmdl: AppViewModel? = mViewModel
                if (viewmdl != null) {
                    viewmdl.navigateBack()
                }
            }
            2 -> {
                val viewmdl = mViewModel
                if (viewmdl != null) {
                    val item = viewmdl.circle
                    if (item != null) {
                        val name: String = item.name
                        // A blank name such as "  " is replaced on the circle itself by the
                        // area_detail_name_default string before the circle is saved.
                        if (name.isNullOrBlank()) {
                            val resources = viewmdl.resources
                            val default: String =
                                resources.getString(R.string.area_detail_name_default)
                            item.name = default
                        }
                        // The circle's diameter value and unit are copied into gpsPreference
                        // before save runs. The unit is stored as its compat ordinal.
                        Preferences.gpsPreference.trackingDistance = item.diameterValue
                        Preferences.gpsPreference.trackingDistanceUnit =
                            item.diameterUnit.getCompatOrdinal()
                        viewmdl.save(item)
                    }
                }
            }
            3 -> {
                val viewmdl = mViewModel
                if (viewmdl != null) {
                    viewmdl.editDiameter(null)
                }
            }
            4 -> {
                val viewmdl = mViewModel
                if (viewmdl != null) {
                    viewmdl.deleteButtonClicked()
                }
            }
        }
    }

    companion object {
        /**
         * Four views with ids but no expressions are mapped into slots 10 to 13; there are no
         * included layouts, so mapBindings gets null for them.
         */
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.address_title, 10)
            sViewsWithIds.put(R.id.name, 11)
            sViewsWithIds.put(R.id.circle_size_title, 12)
            sViewsWithIds.put(R.id.line, 13)
        }
    }
    /**
     * mapBindings fills 14 slots that the private constructor reads by index.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View)
            : this(bindingComponent, view, mapBindings(bindingComponent, view, 14, null, sViewsWithIds)) {
        }
    private constructor(bindingComponent: DataBindingComponent?, view: View, bindingComponent1: Array<Any?>): super(
        bindingComponent,
        view,
        1,
        bindingComponent1[10] as AppCompatTextView,
        bindingComponent1[3] as AppCompatTextView,
        bindingComponent1[12] as TextView,
        bindingComponent1[9] as MaterialButton,
        bindingComponent1[7] as SwitchMaterial,
        bindingComponent1[8] as SwitchMaterial,
        bindingComponent1[13] as View,
        bindingComponent1[11] as TextInputLayout,
        bindingComponent1[4] as TextInputEditText,
        bindingComponent1[1] as MaterialToolbar,
        bindingComponent1[2] as MaterialButton) {
        // After the tags of bound views are cleared, the root is tagged with this binding.
        // Listeners are created before invalidateAll, whose pass attaches them.
        this.titleText.setTag(null)
        this.saveButton.setTag(null)
        this.enabledSwitch.setTag(null)
        this.secondarySwitch.setTag(null)
        this.rootCoordinator = bindingComponent1[0] as CoordinatorLayout
        this.rootCoordinator.setTag(null)
        this.deleteButton.setTag(null)
        this.circleSizeContainer = bindingComponent1[5] as FrameLayout
        this.circleSizeContainer.setTag(null)
        this.distanceText = bindingComponent1[6] as AppCompatTextView
        this.distanceText.setTag(null)
        this.nameInput.setTag(null)
        this.toolbar.setTag(null)
        view.setTag(R.id.dataBinding, this)
        backClickListener = OnClickListener(this, 1)
        deleteClickListener = OnClickListener(this, 4)
        saveClickListener = OnClickListener(this, 2)
        circleSizeClickListener = OnClickListener(this, 3)
        invalidateAll()
    }

    /**
     * Sets only 0x4, which still matches mask 0x7, so the next pass both refreshes every view and
     * attaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * There are no included bindings, so only this object's flags decide.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Only BR.viewModel is accepted; other ids return false. Registering at local id 0 routes the
     * view model's changes to onFieldChange, and bit 0x1 forces a full refresh of the values.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet: Boolean = true
        // 89 is the binding id of the viewModel variable
        if (BR.viewModel == variableId) {
            val model = variable as EditGpsCircleViewModel?
            updateRegistration(0, model)
            this.mViewModel = model
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(BR.viewModel)
            requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Ignores any source but local id 0. _all sets 0x1 and gpsCircle sets 0x2; unknown fields
     * return false. Both bits lead to the same full re-read in executeBindings.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
            }
            BR.gpsCircle -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * Every value shares one mask, 0x7, so any change rewrites all five values. For example,
     * BR.gpsCircle gives flags 0x2: the circle is re-read and all views rewritten, while the
     * listener block under 0x4 is skipped.
     */
    override fun executeBindings() {
        var circleExitNotification: Boolean = false
        var circleAddress: String? = null
        var circleName: String? = null
        var viewModelCircle: GpsCircle? = null
        var circleEntryNotification: Boolean = false
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.mViewModel
        if ((dirtyFlags and 0x7L) != 0L) {
            // A null view model or circle leaves the defaults: unchecked switches, null texts and
            // an empty distance.
            if (viewModel != null) {
                // read viewModel.circle
                viewModelCircle = viewModel.circle
            }
            if (viewModelCircle != null) {
                // read viewModel.circle.entryNotification
                circleEntryNotification = viewModelCircle.entryNotification
                // read viewModel.circle.address
                circleAddress = viewModelCircle.address
                // read viewModel.circle.exitNotification
                circleExitNotification = viewModelCircle.exitNotification
                // read viewModel.circle.name
                circleName = viewModelCircle.name
            }
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            // titleText shows the circle's address, and addressInputattrChanged writes its edits
            // back to circle.address.
            TextViewBindingAdapter.setText(this.titleText, circleAddress)
            CompoundButtonBindingAdapter.setChecked(this.enabledSwitch, circleEntryNotification)
            CompoundButtonBindingAdapter.setChecked(this.secondarySwitch, circleExitNotification)
            // With a circle, getFormattedDistance builds the text from the diameter value and
            // unit, and a null result shows as empty. Without a circle the text is cleared with
            // setText.
            viewModelCircle?.let {
                val cast:String? = getFormattedDistance(
                        distanceText.context, it.diameterValue, it.diameterUnit)
                cast?.let {
                    this.distanceText.setTextKeepState(cast)
                } ?: run {
                    this.distanceText.setTextKeepState("")
                }
            } ?: run {
                this.distanceText.setText("")
            }
            TextViewBindingAdapter.setText(this.nameInput, circleName)
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            // Text watchers get only the after-change inverse listener. The switches get no
            // checked-change listener, only the inverse one that copies isChecked into the circle.
            TextViewBindingAdapter.setTextWatcher(this.titleText, null, null, null, addressInputattrChanged)
            this.saveButton.setOnClickListener(this.saveClickListener)
            CompoundButtonBindingAdapter.setListeners(this.enabledSwitch, null, entryNotificationattrChanged)
            CompoundButtonBindingAdapter.setListeners(this.secondarySwitch, null, exitNotificationattrChanged)
            this.deleteButton.setOnClickListener(this.deleteClickListener)
            this.circleSizeContainer.setOnClickListener(this.circleSizeClickListener)
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputattrChanged)
            Helpers.id.setNavigationClickListener(this.toolbar, this.backClickListener)
        }
    }
    /**
     * Each inverse listener changes the view model's current circle in place and does nothing when
     * the view model or circle is null. None of them calls save; only the save click does.
     */
    var addressInputattrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val widgetText: String = TextViewBindingAdapter.getTextString(titleText)
            val viewmdl = mViewModel
            if (viewmdl != null) {
                val circle = viewmdl.circle
                if (circle != null) {
                    circle.address = widgetText
                }
            }
        }
    }
    /**
     * The enabled switch maps to entryNotification; the secondary switch maps to exitNotification
     * below.
     */
    var entryNotificationattrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val widgetIsChecked: Boolean = enabledSwitch.isChecked()
            val viewmdl = mViewModel
            if (viewmdl != null) {
                val circle = viewmdl.circle
                if (circle != null) {
                    circle.entryNotification = widgetIsChecked
                }
            }
        }
    }
    var exitNotificationattrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val widgetIsChecked: Boolean = secondarySwitch.isChecked()
            val viewmdl = mViewModel
            if (viewmdl != null) {
                val circle = viewmdl.circle
                if (circle != null) {
                    circle.exitNotification = widgetIsChecked
                }
            }
        }
    }
    /**
     * getTextString reads the name input. An edit that leaves the name blank is replaced by the
     * default name only when save is clicked.
     */
    var nameInputattrChanged: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val widgetText: String = TextViewBindingAdapter.getTextString(nameInput)
            val viewmdl = mViewModel
            if (viewmdl != null) {
                val circle = viewmdl.circle
                if (circle != null) {
                    circle.name = widgetText
                }
            }
        }
    }

    // dirty flag
    var mDirtyFlags = -1L

}
