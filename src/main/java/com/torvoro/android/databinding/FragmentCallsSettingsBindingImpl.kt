/*
 * Binds the calls settings screen's views to a CallsSettingsViewModel and sends their clicks back
 * into it. Each observable property change reported by the view model sets its own bit in
 * dirtyFlags through onFieldChange. executeBindings later takes and clears those bits and pushes
 * only the affected values to the checkbox rows, the radio buttons, the group-count text and the
 * options wrapper. Bit 0x400, set by invalidateAll, forces a full pass that also attaches every
 * click and check listener and sets up the included app bar. Clicks return through onViewClick,
 * keyed by each listener's source id, and the two radio buttons write isInitiateCallAnyNumber back
 * through inverse listeners.
 */
package com.torvoro.android.databinding

import com.torvoro.feature.photo.setViewBackgroundTint
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import com.torvoro.android.Helpers
import android.view.View
import android.util.SparseIntArray
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.generated.callback.OnClickListener
import com.torvoro.android.ui.settings.calls.CallsSettingsFragment
import com.torvoro.android.ui.settings.calls.CallsSettingsViewModel
import com.torvoro.android.ui.widget.CheckBoxLayout

/**
 * Fills the base binding's view fields from the mapped bindings array by index. The 1 passed to
 * the base class is the number of observation slots, and slot 0 is used for the view model.
 */
open class FragmentCallsSettingsBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentCallsSettingsBinding(component, view, 1, bindings[12] as MaterialButton?, bindings[5] as MaterialCardView?, bindings[13] as CheckBoxLayout?, bindings[1] as CheckBoxLayout?, bindings[2] as CheckBoxLayout?, bindings[8] as CheckBoxLayout?, bindings[9] as RelativeLayout?, bindings[17] as LinearLayout?, bindings[3] as CheckBoxLayout?, bindings[4] as CheckBoxLayout?, bindings[7] as CheckBoxLayout?, bindings[10] as MaterialRadioButton?, bindings[11] as MaterialRadioButton?, bindings[15] as AppCompatTextView?, bindings[16] as AppCompatTextView?), OnClickListener.Listener {

    /**
     * Maps the layout's 18 views, using the included-layout and id tables from the companion
     * object, then hands the array to the private constructor.
     */
    constructor(
        component: DataBindingComponent?,
        view: View
    ) : this(component, view, ViewDataBinding.mapBindings(component, view, 18, includedLayouts, viewIndexMap))

    /**
     * Holds one bit per view model property, plus 0x1 for a new view model and 0x400 for a full
     * rebind. Every read and write holds the lock on this. It starts at -1 (all bits set) until
     * init calls invalidateAll, which replaces it with 0x400.
     */
    var dirtyFlags = -1L

    /**
     * The included app bar layout, taken from binding index 14. This binding forwards its own
     * invalidation, pending-binding checks, lifecycle owner and execution to it.
     */
    val appbarBinding: IncludeLayoutSettingsAppbarBinding

    val rootLayout: CoordinatorLayout

    val headerText: AppCompatTextView

    /**
     * Each listener's number is its sourceId in onViewClick. They are built once and attached
     * only on a full rebind.
     */
    val showDialogClickListener: View.OnClickListener = OnClickListener(this, 5)

    val navigateUpClickListener: View.OnClickListener = OnClickListener(this, 1)

    val selectGroupsClickListener: View.OnClickListener = OnClickListener(this, 9)

    val initiateCallToggleClickListener: View.OnClickListener = OnClickListener(this, 8)

    val showDialogTwoClickListener: View.OnClickListener = OnClickListener(this, 2)

    val ringmodeToggleClickListener: View.OnClickListener = OnClickListener(this, 10)

    val showDialogThreeClickListener: View.OnClickListener = OnClickListener(this, 3)

    val alertSettingsClickListener: View.OnClickListener = OnClickListener(this, 6)

    val showDialogFourClickListener: View.OnClickListener = OnClickListener(this, 4)

    val prepareCallToggleClickListener: View.OnClickListener = OnClickListener(this, 7)

    /**
     * After the user changes speakerRadioButton, this copies its checked state into
     * isInitiateCallAnyNumber. Nothing is written while no view model is set.
     */
    var checkBoxOneListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val received = speakerRadioButton.isChecked
            val viewModel = this@FragmentCallsSettingsBindingImpl.viewModel
            if (viewModel != null) {
                viewModel.isInitiateCallAnyNumber = received
            }
        }
    }
    /**
     * Works like checkBoxOneListener but for earpieceRadioButton, and stores the inverse value, so
     * checking the earpiece sets isInitiateCallAnyNumber to false.
     */
    var checkBoxTwoListener: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val received = earpieceRadioButton.isChecked
            val viewModel = this@FragmentCallsSettingsBindingImpl.viewModel
            if (viewModel != null) {
                viewModel.isInitiateCallAnyNumber = !received
            }
        }
    }

    /**
     * Clears the binding tags on the mapped views and registers the app bar as a contained
     * binding. It then tags the root with this binding so the binding can be found from the view,
     * and schedules the first full bind.
     */
    init {
        saveButton.tag = null
        cardView.tag = null
        incomingCallsLayout.tag = null
        outgoingCallsLayout.tag = null
        missedCallsLayout.tag = null
        rejectedCallsLayout.tag = null
        optionsWrapper.tag = null
        appbarBinding = bindings[14] as IncludeLayoutSettingsAppbarBinding
        setContainedBinding(appbarBinding)
        rootLayout = bindings[0] as CoordinatorLayout
        rootLayout.tag = null
        headerText = bindings[6] as AppCompatTextView
        headerText.tag = null
        recordingCallsLayout.tag = null
        voicemailCallsLayout.tag = null
        blockedCallsLayout.tag = null
        speakerRadioButton.tag = null
        earpieceRadioButton.tag = null
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Replaces the flags with 0x400 instead of adding to them. Every mask in executeBindings
     * includes that bit, so a single full pass rereads every value and reattaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x400L
        }
        appbarBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Reports pending work when this binding has any dirty bit set, or when the included app bar
     * still has a rebind queued.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (appbarBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Slot 0 is the view model registered in setVariable. Changes from any other slot return
        // false, so no rebind is requested.
        return when (localFieldId) {
            0 -> {
                onChangeViewModel(
                    `object` as CallsSettingsViewModel?,
                    fieldId
                )
            }
            else -> false
        }
    }

    private fun onChangeViewModel(
        viewModel: CallsSettingsViewModel?,
        fieldId: Int
    ): Boolean {
        // Maps each property id to its bit. For example, a change to initiateCallAnyNumber sets
        // 0x80, which matches mask 0x481, so the next pass refreshes saveButton's visibility and
        // both radio buttons. Returning true requests a rebind; unknown ids return false.
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            BR.incomingCallEvent -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            BR.incomingCallEndedEvent -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            BR.outgoingCallEvent -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            BR.outgoingCallEndedEvent -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            BR.prepareCallAction -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            BR.initiateCallAction -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
            BR.initiateCallAnyNumber -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
            BR.selectedContactGroupsCount -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                return true
            }
            BR.changeRingmodeAction -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x200L
                }
                return true
            }
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        appbarBinding.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(
        variableId: Int,
        variableValue: Any?
    ): Boolean {
        // Only BR.viewModel is accepted. It moves observation slot 0 to the new model (or to none,
        // for null) and sets 0x1 so every view model value is reread. It then schedules a rebind.
        when (variableId) {
            BR.viewModel -> {
                val viewModel = variableValue as CallsSettingsViewModel?
                updateRegistration(0, viewModel)
                this.viewModel = viewModel
                synchronized(this) {
                    dirtyFlags = this.dirtyFlags or 0x1L
                }
                notifyPropertyChanged(BR.viewModel)
                requestRebind()
            }
            else -> return false
        }
        return true
    }

    override fun executeBindings() {
        // Copies the flags and clears them under the lock. A property change that arrives during
        // this pass then sets fresh bits and triggers another pass, so it isn't lost.
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        // These defaults apply when the view model is null: every checkbox is unchecked, the
        // earpiece is checked, and the group count is 0.
        var noName = false
        var changeRingmodeEnabled = false
        var outgoingCallsChecked = false
        var speakerSelected = false
        var notSpeakerSelected = false
        var voicemailCallsChecked = false
        var age: Int = 0
        var noName1: Boolean = false
        var prepareCallChecked: Boolean = false
        var headerTextJava: String? = null
        var recordingCallsChecked: Boolean = false
        val viewModel = this.viewModel
        // Each mask is the property's own bit plus 0x1 (new view model) and 0x400 (full rebind).
        // For example, 0x601 = 0x400 | 0x200 | 0x1 for changeRingmodeAction.
        if (dirtyFlags and 0x7ffL != 0L) {
            if (dirtyFlags and 0x601L != 0L && viewModel != null) {
                changeRingmodeEnabled = viewModel.isChangeRingmodeAction
            }
            if (dirtyFlags and 0x403L != 0L && viewModel != null) {
                outgoingCallsChecked = viewModel.isIncomingCallEvent
            }
            if (dirtyFlags and 0x481L != 0L) {
                if (viewModel != null) {
                    speakerSelected = viewModel.isInitiateCallAnyNumber
                }
                notSpeakerSelected = !speakerSelected
            }
            if (dirtyFlags and 0x411L != 0L && viewModel != null) {
                voicemailCallsChecked = viewModel.isOutgoingCallEndedEvent
            }
            if (dirtyFlags and 0x441L != 0L && viewModel != null) {
                noName = viewModel.isInitiateCallAction
            }
            if (dirtyFlags and 0x405L != 0L && viewModel != null) {
                noName1 = viewModel.isIncomingCallEndedEvent
            }
            // Bit 0x100 (selectedContactGroupsCount) triggers a recount, but the count itself is
            // the size of callPreference.initiateCallSelectedGroups. That size picks the plural
            // form and also fills its placeholder, so 3 groups produce the plural text formatted
            // with 3.
            if (dirtyFlags and 0x501L != 0L) {
                if (viewModel != null) {
                    age = viewModel.callPreference.initiateCallSelectedGroups.size
                }
                saveButton.resources.getQuantityString(R.plurals.selected_contact_groups, age, age)
                headerTextJava = saveButton.resources.getQuantityString(R.plurals.selected_contact_groups, age, age)
            }
            if (dirtyFlags and 0x421L != 0L && viewModel != null) {
                prepareCallChecked = viewModel.isPrepareCallAction
            }
            if (dirtyFlags and 0x409L != 0L && viewModel != null) {
                recordingCallsChecked = viewModel.isOutgoingCallEvent
            }
        }
        // Runs only on a full rebind. saveButton selects groups, cardView opens alert settings and
        // incomingCallsLayout toggles ring mode. rejectedCallsLayout toggles initiate-call,
        // blockedCallsLayout toggles prepare-call, and the outgoing, missed, recording and
        // voicemail rows show a dialog. The app bar gets its logo, title, subtitle and navigation
        // listener here.
        if (dirtyFlags and 0x400L != 0L) {
            saveButton.setOnClickListener(selectGroupsClickListener)
            cardView.setOnClickListener(alertSettingsClickListener)
            incomingCallsLayout.setOnClickListener(ringmodeToggleClickListener)
            outgoingCallsLayout.setOnClickListener(showDialogTwoClickListener)
            missedCallsLayout.setOnClickListener(showDialogThreeClickListener)
            rejectedCallsLayout.setOnClickListener(initiateCallToggleClickListener)
            appbarBinding.setLogo(R.drawable.ic_call)
            appbarBinding.setNavigationClickListener(navigateUpClickListener)
            appbarBinding.setSubtitle(rootLayout.resources
                    .getString(R.string.calls_settings_subtitle))
            appbarBinding.setTitle(rootLayout.resources
                    .getString(R.string.calls_settings_title))
            setViewBackgroundTint(headerText, R.color.color_surface_translucent)
            recordingCallsLayout.setOnClickListener(showDialogFourClickListener)
            voicemailCallsLayout.setOnClickListener(showDialogClickListener)
            blockedCallsLayout.setOnClickListener(prepareCallToggleClickListener)
            CompoundButtonBindingAdapter.setListeners(speakerRadioButton, null, checkBoxOneListener)
            CompoundButtonBindingAdapter.setListeners(earpieceRadioButton, null, checkBoxTwoListener)
        }
        if (dirtyFlags and 0x501L != 0L) {
            // The plural text is shown on saveButton. With no view model, the quantity-0 form is
            // used.
            TextViewBindingAdapter.setText(saveButton, headerTextJava)
        }
        if (dirtyFlags and 0x481L != 0L) {
            // saveButton is set to INVISIBLE (4), which keeps its space, when any-number is
            // selected, and to VISIBLE (0) otherwise. The radio buttons always receive opposite
            // states, so exactly one of them is checked.
            saveButton.visibility = if (speakerSelected) 4 else 0
            CompoundButtonBindingAdapter.setChecked(speakerRadioButton, speakerSelected)
            CompoundButtonBindingAdapter.setChecked(earpieceRadioButton, notSpeakerSelected)
        }
        if (dirtyFlags and 0x601L != 0L) {
            incomingCallsLayout.setCheckboxChecked(changeRingmodeEnabled)
        }
        if (dirtyFlags and 0x403L != 0L) {
            // The outgoing-calls row's checkbox follows isIncomingCallEvent, read above under mask
            // 0x403.
            outgoingCallsLayout.setCheckboxChecked(outgoingCallsChecked)
        }
        if (dirtyFlags and 0x405L != 0L) {
            missedCallsLayout.setCheckboxChecked(noName1)
        }
        if (dirtyFlags and 0x441L != 0L) {
            rejectedCallsLayout.setCheckboxChecked(noName)
            // optionsWrapper is shown only while isInitiateCallAction is true, and is removed from
            // layout otherwise.
            Helpers.id.setVisibleOrGone(optionsWrapper, noName)
        }
        if (dirtyFlags and 0x409L != 0L) {
            recordingCallsLayout.setCheckboxChecked(recordingCallsChecked)
        }
        if (dirtyFlags and 0x411L != 0L) {
            voicemailCallsLayout.setCheckboxChecked(voicemailCallsChecked)
        }
        if (dirtyFlags and 0x421L != 0L) {
            blockedCallsLayout.setCheckboxChecked(prepareCallChecked)
        }
        // Runs the app bar's own pending bindings after the values above have been pushed to it.
        executeBindingsOn(appbarBinding)
    }

    /**
     * Handles every click listener by source id. Each case does nothing when no view model is set,
     * and ids outside 1 to 10 are ignored. Ids 2 to 5 all publish the same ShowDialog event.
     */
    final override fun onViewClick(
        sourceId: Int,
        callbackArg1: View
    ) {
        when (sourceId) {
            1 -> {
                viewModel?.navigateBack()
            }
            2 -> {
                viewModel?.publish(CallsSettingsFragment.ShowDialog())
            }
            3 -> {
                viewModel?.publish(CallsSettingsFragment.ShowDialog())
            }
            4 -> {
                viewModel?.publish(CallsSettingsFragment.ShowDialog())
            }
            5 -> {
                viewModel?.publish(CallsSettingsFragment.ShowDialog())
            }
            6 -> {
                viewModel?.publish(CallsSettingsFragment.ShowAlertSettings())
            }
            10 -> {
                viewModel?.run {
                    // Turning ring-mode changes on requires notification policy access. Without
                    // it, the click only publishes OpenManager and the setting stays off. Turning
                    // the setting off needs no access.
                    if (!isChangeRingmodeAction && !Helpers.id.hasNotificationPolicyAccess(context)) {
                        publish(CallsSettingsFragment.OpenManager())
                        return@run
                    }
                    // Ids 7 and 8 share this toggle pattern: an enabled setting is set to false
                    // directly, while a disabled one is turned on through the view model's toggle
                    // method.
                    val valFromBackend = isChangeRingmodeAction
                    if (valFromBackend) {
                        val value2Set: Boolean = false
                        isChangeRingmodeAction = value2Set
                    } else {
                        toggleChangeRingmodeAction()
                    }
                }
            }
            7 -> {
                viewModel?.run {
                    val valFromBackend = isPrepareCallAction
                    if (valFromBackend) {
                        val value2Set: Boolean = false
                        isPrepareCallAction = value2Set
                    } else {
                        togglePrepareCallAction()
                    }
                }
            }
            8 -> {
                viewModel?.run {
                    val valFromBackend = isInitiateCallAction
                    if (valFromBackend) {
                        val value2Set: Boolean = false
                        isInitiateCallAction = value2Set
                    } else {
                        toggleInitiateCallAction()
                    }
                }
            }
            9 -> {
                viewModel?.initiateCallSelectGroups()
            }
            else -> {
            }
        }
    }

    /**
     * These are the layout tables for mapBindings. View index 14 is the included app bar layout
     * under the root at index 0. The views with ids title, title2 and ll get indices 15 to 17, so
     * they are mapped even though no expression uses them.
     */
    companion object {

        private val includedLayouts: ViewDataBinding.IncludedLayouts
        private val viewIndexMap: SparseIntArray

        init {
            includedLayouts = ViewDataBinding.IncludedLayouts(18)
            includedLayouts.setIncludes(0, arrayOf("include_layout_settings_appbar"), intArrayOf(14), intArrayOf(R.layout.include_layout_settings_appbar))
            viewIndexMap = SparseIntArray()
            viewIndexMap.put(R.id.title, 15)
            viewIndexMap.put(R.id.title2, 16)
            viewIndexMap.put(R.id.ll, 17)
        }
    }

}
