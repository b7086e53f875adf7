/*
 * Binds a Bluetooth settings screen to a BluetoothSettingsViewModel: six CheckBoxLayouts, two
 * device-selection buttons, two pairs of radio buttons and an included app bar. When the view
 * model reports a property change, a bit is set in mDirtyFlags, and executeBindings later reads
 * only the matching properties and pushes them into the views whose masks overlap those bits. User
 * input flows back two ways: radio-button changes go through four inverse listeners into the view
 * model's all-devices setters, and clicks go through nine numbered click listeners into
 * onViewClick. Until setVariable supplies a view model, views show default values and every
 * handler returns without effect.
 */
package com.torvoro.android.databinding;

import com.torvoro.model.definition.ActionEvent;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torvoro.android.Helpers;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel;
import com.torvoro.model.Preferences;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/**
 * Implements the click Listener interface so each of the nine click listeners built in the
 * constructor forwards its view and its own numeric id to onViewClick on this object.
 */
public class FragmentBluetoothSettingsBindingImpl extends FragmentBluetoothSettingsBinding implements com.torvoro.android.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes the 20 binding slots for mapBindings: the root layout at slot 0 contains
        // include_layout_settings_appbar, whose binding is placed in slot 15.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"include_layout_settings_appbar"},
            new int[] {15},
            new int[] {R.layout.include_layout_settings_appbar});
        // Views that have an id but no bound expression get fixed slots 16 to 19; the constructor
        // passes them to the base class as the two title texts and the two LinearLayouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.ll, 17);
        sViewsWithIds.put(R.id.ll2, 18);
        sViewsWithIds.put(R.id.title2, 19);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Binding of the included app bar; it keeps its own dirty state, so invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings each forward to it.
     */
    public final com.torvoro.android.databinding.IncludeLayoutSettingsAppbarBinding mboundView151;
    // click listeners
    public final android.view.View.OnClickListener mCallback14;
    /**
     * The number in each listener field name is unrelated to the id the constructor gives that
     * listener: mCallback7 is built with id 7 but mCallback14 with id 4 and mCallback23 with id 1,
     * and onViewClick switches on the id, not the name.
     */
    public final android.view.View.OnClickListener mCallback7;
    public final android.view.View.OnClickListener mCallback23;
    public final android.view.View.OnClickListener mCallback16;
    public final android.view.View.OnClickListener mCallback8;
    public final android.view.View.OnClickListener mCallback17;
    public final android.view.View.OnClickListener mCallback24;
    public final android.view.View.OnClickListener mCallback15;
    public final android.view.View.OnClickListener mCallback9;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener firstCheckListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.connectedEventAllDevices
            //         is viewModel.connectedEventAllDevices.setValue(callbackArg_0)
            boolean callbackArg_0 = firstRadioButton.isChecked();
            // viewModel != null
            boolean viewModelConnectedEventAllDevicesJavaLangObjectNull = false;
            // viewModel.connectedEventAllDevices
            ObservableProperty viewModelConnectedEventAllDevices = null;
            // viewModel
            com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel viewModel = mViewModel;

            // A checked firstRadioButton means connectedEventAllDevices is true; executeBindings
            // sets the same button from that property, so the two form a two-way link.
            viewModelConnectedEventAllDevicesJavaLangObjectNull = (viewModel) != (null);
            if (viewModelConnectedEventAllDevicesJavaLangObjectNull) {




                viewModel.setConnectedEventAllDevices(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * radioButton is the opposite choice for the same property, since executeBindings checks it
     * when connectedEventAllDevices is false, so this listener stores the negation of its checked
     * state.
     */
    public androidx.databinding.InverseBindingListener firstUncheckListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.connectedEventAllDevices
            //         is viewModel.connectedEventAllDevices.setValue(!callbackArg_0)
            boolean callbackArg_0 = radioButton.isChecked();
            // viewModel
            com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelConnectedEventAllDevicesJavaLangObjectNull = false;
            // viewModel.connectedEventAllDevices
            ObservableProperty viewModelConnectedEventAllDevices = null;
            // !callbackArg_0
            boolean viewModelConnectedEventAllDevicesSetViewModelCallbackArg_0 = false;


            viewModelConnectedEventAllDevicesJavaLangObjectNull = (viewModel) != (null);
            if (viewModelConnectedEventAllDevicesJavaLangObjectNull) {





                // Example: radioButton becomes checked, callbackArg_0 is true, and false is
                // written; if radioButton is unchecked instead, true is written, matching what
                // firstCheckListener writes when firstRadioButton is checked, so both listeners
                // firing for one switch leave the same value.
                viewModelConnectedEventAllDevicesSetViewModelCallbackArg_0 = !(callbackArg_0);

                viewModel.setConnectedEventAllDevices(viewModelConnectedEventAllDevicesSetViewModelCallbackArg_0);
            }
        }
    };
    /**
     * Same two-way link for the disconnected event: secondRadioButton's checked state is stored as
     * disconnectedEventAllDevices.
     */
    public androidx.databinding.InverseBindingListener secondCheckListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.disconnectedEventAllDevices
            //         is viewModel.disconnectedEventAllDevices.setValue(callbackArg_0)
            boolean callbackArg_0 = secondRadioButton.isChecked();
            // viewModel
            com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelDisconnectedEventAllDevicesJavaLangObjectNull = false;
            // viewModel.disconnectedEventAllDevices
            ObservableProperty viewModelDisconnectedEventAllDevices = null;


            viewModelDisconnectedEventAllDevicesJavaLangObjectNull = (viewModel) != (null);
            if (viewModelDisconnectedEventAllDevicesJavaLangObjectNull) {





                viewModel.setDisconnectedEventAllDevices(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * thirdRadioButton is the counterpart of secondRadioButton and writes its negated checked
     * state, mirroring firstUncheckListener.
     */
    public androidx.databinding.InverseBindingListener secondUncheckListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.disconnectedEventAllDevices
            //         is viewModel.disconnectedEventAllDevices.setValue(!callbackArg_0)
            boolean callbackArg_0 = thirdRadioButton.isChecked();
            // viewModel != null
            boolean viewModelDisconnectedEventAllDevicesJavaLangObjectNull = false;
            // !callbackArg_0
            boolean viewModelDisconnectedEventAllDevicesSetViewModelCallbackArg_0 = false;
            // viewModel.disconnectedEventAllDevices
            ObservableProperty viewModelDisconnectedEventAllDevices = null;
            // viewModel
            com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel viewModel = mViewModel;



            viewModelDisconnectedEventAllDevicesJavaLangObjectNull = (viewModel) != (null);
            if (viewModelDisconnectedEventAllDevicesJavaLangObjectNull) {





                viewModelDisconnectedEventAllDevicesSetViewModelCallbackArg_0 = !(callbackArg_0);

                viewModel.setDisconnectedEventAllDevices(viewModelDisconnectedEventAllDevicesSetViewModelCallbackArg_0);
            }
        }
    };
    // Fields
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree and fills 20 slots guided by sIncludes and
     * sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public FragmentBluetoothSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 given to the base class is the count of observed local fields, which is only the view
     * model at local id 0, matched by setVariable and onFieldChange; slots 0 and 15 are kept in
     * this class, not passed to the base.
     */
    private FragmentBluetoothSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.torvoro.android.ui.widget.CheckBoxLayout) bindings[1]
            , (com.torvoro.android.ui.widget.CheckBoxLayout) bindings[2]
            , (com.torvoro.android.ui.widget.CheckBoxLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.torvoro.android.ui.widget.CheckBoxLayout) bindings[14]
            , (com.torvoro.android.ui.widget.CheckBoxLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.torvoro.android.ui.widget.CheckBoxLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[10]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // Clearing the tags removes the markers mapBindings used to find each bound view.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.firstCheckBoxLayout.setTag(null);
        this.secondCheckBoxLayout.setTag(null);
        this.thirdCheckBoxLayout.setTag(null);
        this.firstRelativeLayout.setTag(null);
        this.fourthCheckBoxLayout.setTag(null);
        this.fifthCheckBoxLayout.setTag(null);
        this.secondRelativeLayout.setTag(null);
        this.sixthCheckBoxLayout.setTag(null);
        this.mboundView151 = (com.torvoro.android.databinding.IncludeLayoutSettingsAppbarBinding) bindings[15];
        // Links the app bar binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.mboundView151);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstRadioButton.setTag(null);
        this.radioButton.setTag(null);
        this.secondRadioButton.setTag(null);
        this.thirdRadioButton.setTag(null);
        // Tagging the root with this binding lets later lookups from the root view return this
        // existing binding instead of binding the views again.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback14 = new com.torvoro.android.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.torvoro.android.generated.callback.OnClickListener(this, 7);
        mCallback23 = new com.torvoro.android.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.torvoro.android.generated.callback.OnClickListener(this, 8);
        mCallback8 = new com.torvoro.android.generated.callback.OnClickListener(this, 2);
        mCallback17 = new com.torvoro.android.generated.callback.OnClickListener(this, 9);
        mCallback24 = new com.torvoro.android.generated.callback.OnClickListener(this, 5);
        mCallback15 = new com.torvoro.android.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.torvoro.android.generated.callback.OnClickListener(this, 6);
        // Marks everything dirty and schedules the first binding pass, which attaches the
        // listeners built just above and fills every view from the view model, or from defaults if
        // none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x800 alone is enough because every mask tested in
                // executeBindings includes it, so all views refresh and all listeners are attached
                // again.
                mDirtyFlags = 0x800L;
        }
        // The included app bar keeps its own flags, so it is invalidated separately.
        mboundView151.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either this binding or the included app bar counts; the lock guards
        // mDirtyFlags against concurrent writes from setVariable and onChangeViewModel.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView151.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        // 89 is the id of the viewModel variable
        if (BR.viewModel == variableId) {
            com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel ViewModel = (com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel) variable;
            // Registers an observer on the new view model as local field 0, replacing any earlier
            // registration, so its property notifications arrive in onFieldChange case 0.
            updateRegistration(0, ViewModel);
            this.mViewModel = ViewModel;
            synchronized(this) {
                // Flag 0x1 is part of every mask in executeBindings, so a new view model makes the
                // next pass re-read every property.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
            variableSet = true;
        }
        // Any other variable id is ignored and reported as not set.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; a true return tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property notification to one dirty bit; BR._all marks the whole view model, and an
     * unknown field id returns false so no rebind is scheduled.
     */
    private boolean onChangeViewModel(com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.enabledEvent) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.disabledEvent) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.connectedEvent) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.connectedEventAllDevices) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.connectedDevicesCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.disconnectedEvent) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.disconnectedEventAllDevices) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.disconnectedDevicesCount) {
            // Likewise this bit rebuilds secondButton's text from the size of the
            // disconnected-event device list.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.enableAction) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.disableAction) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so notifications that arrive during this
        // pass set bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every local keeps the default below, false or 0, so checkboxes
        // show unchecked, both device buttons show as VISIBLE and their texts are built for a
        // count of 0.
        com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel viewModel = mViewModel;
        int viewModelSelectedDevicesViewModelGetPreferenceA1ViewVISIBLEViewGONE = 0;
        boolean viewModelGetPreferenceEAllDevices = false;
        boolean viewModelEnabledEvent = false;
        boolean viewModelConnectedEventAllDevices = false;
        int viewModelSelectedDevicesViewModelGetPreferenceE1ViewVISIBLEViewGONE = 0;
        boolean viewModelAllDevices = false;
        boolean viewModelDisconnectedEvent = false;
        boolean viewModelDisconnectedEventAllDevices = false;
        boolean viewModelEnableAction = false;
        java.lang.String viewModelSelectedDevicesViewModelGetPreferenceA1FirstButtonGetResourcesGetQuantityStringRPluralsSelectedDevicesViewModelGetPreferenceA1 = null;
        java.lang.String viewModelSelectedDevicesViewModelGetPreferenceE1SecondButtonGetResourcesGetQuantityStringRPluralsSelectedDevicesViewModelGetPreferenceE1 = null;
        boolean viewModelDisabledEvent = false;
        boolean viewModelDisableAction = false;
        boolean viewModelConnectedEvent = false;

        // 0xfff covers flags 0 to 11, so all reads are skipped when nothing is dirty. Example: a
        // connectedEvent notification sets only 0x8; 0x8 & 0x809 is non-zero but 0x8 & 0x821 is
        // zero, so only thirdCheckBoxLayout and firstRelativeLayout are refreshed.
        if ((dirtyFlags & 0xfffL) != 0) {


            // True hides secondButton with INVISIBLE, so it keeps its place in the layout, and
            // checks secondRadioButton while thirdRadioButton receives the negation, so exactly
            // one of the pair is checked.
            if ((dirtyFlags & 0x881L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disconnectedEventAllDevices
                        viewModelDisconnectedEventAllDevices = viewModel.isDisconnectedEventAllDevices();
                    }


                    if((dirtyFlags & 0x881L) != 0) {
                        if(viewModelDisconnectedEventAllDevices) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read !viewModel.disconnectedEventAllDevices
                    viewModelGetPreferenceEAllDevices = !viewModelDisconnectedEventAllDevices;
                // read viewModel.disconnectedEventAllDevices ? View.INVISIBLE : View.VISIBLE
                viewModelSelectedDevicesViewModelGetPreferenceE1ViewVISIBLEViewGONE = ((viewModelDisconnectedEventAllDevices) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // The device count both chooses the plural form and fills the format argument; for
            // example 3 selected devices passes 3 twice, and with no view model the text is built
            // for 0.
            if ((dirtyFlags & 0x821L) != 0) {
                    int viewModelSelectedDevicesViewModelGetPreferenceA1Size = 0;

                    if (viewModel != null) {
                        // read viewModel.preference.connectedDevices.size()
                        viewModelSelectedDevicesViewModelGetPreferenceA1Size = viewModel.getPreference().getConnectedEventSelectedDevices().size();
                    }


                    // read firstButton.getResources().getQuantityString(R.plurals.selected_devices, size, size)
                    viewModelSelectedDevicesViewModelGetPreferenceA1FirstButtonGetResourcesGetQuantityStringRPluralsSelectedDevicesViewModelGetPreferenceA1 = this.firstButton.getResources().getQuantityString(R.plurals.selected_devices, viewModelSelectedDevicesViewModelGetPreferenceA1Size, viewModelSelectedDevicesViewModelGetPreferenceA1Size);
            }
            // Same text rule for secondButton, driven by the disconnected-event device list and
            // flag 0x100.
            if ((dirtyFlags & 0x901L) != 0) {
                    int viewModelSelectedDevicesViewModelGetPreferenceE1Size = 0;

                    if (viewModel != null) {
                        // read viewModel.preference.disconnectedDevices.size()
                        viewModelSelectedDevicesViewModelGetPreferenceE1Size = viewModel.getPreference().getDisconnectedEventSelectedDevices().size();
                    }


                    // read secondButton.getResources().getQuantityString(R.plurals.selected_devices, size, size)
                    viewModelSelectedDevicesViewModelGetPreferenceE1SecondButtonGetResourcesGetQuantityStringRPluralsSelectedDevicesViewModelGetPreferenceE1 = this.secondButton.getResources().getQuantityString(R.plurals.selected_devices, viewModelSelectedDevicesViewModelGetPreferenceE1Size, viewModelSelectedDevicesViewModelGetPreferenceE1Size);
            }
            // Each read below runs under the same mask as the view update that uses it later, so a
            // local left at its false default is never written to a view.
            if ((dirtyFlags & 0x803L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enabledEvent
                        viewModelEnabledEvent = viewModel.isEnabledEvent();
                    }
            }
            if ((dirtyFlags & 0x805L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disabledEvent
                        viewModelDisabledEvent = viewModel.isDisabledEvent();
                    }
            }
            if ((dirtyFlags & 0x809L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectedEvent
                        viewModelConnectedEvent = viewModel.isConnectedEvent();
                    }
            }
            if ((dirtyFlags & 0x841L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disconnectedEvent
                        viewModelDisconnectedEvent = viewModel.isDisconnectedEvent();
                    }
            }
            // As for the disconnected pair: true hides firstButton with INVISIBLE,
            // firstRadioButton gets the value and radioButton its negation, so exactly one of the
            // pair is checked.
            if ((dirtyFlags & 0x811L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connectedEventAllDevices
                        viewModelConnectedEventAllDevices = viewModel.isConnectedEventAllDevices();
                    }


                    if((dirtyFlags & 0x811L) != 0) {
                        if(viewModelConnectedEventAllDevices) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read !viewModel.connectedEventAllDevices
                    viewModelAllDevices = !viewModelConnectedEventAllDevices;
                // read viewModel.connectedEventAllDevices ? View.INVISIBLE : View.VISIBLE
                viewModelSelectedDevicesViewModelGetPreferenceA1ViewVISIBLEViewGONE = ((viewModelConnectedEventAllDevices) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.disableAction
                        viewModelDisableAction = viewModel.isDisableAction();
                    }
            }
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.enableAction
                        viewModelEnableAction = viewModel.isEnableAction();
                    }
            }
        }
        // Listeners and the app bar's fixed content are set only under the initial bit, which
        // invalidateAll sets; a new view model alone (0x1) does not reattach them.
        if ((dirtyFlags & 0x800L) != 0) {

            // firstButton opens the connected-event device dialog through id 5, and secondButton
            // the disconnected-event one through id 7.
            this.firstButton.setOnClickListener(mCallback24);
            this.secondButton.setOnClickListener(mCallback7);
            // The six checkbox layouts map in order to ids 2, 3, 4, 9, 6 and 8, and each click
            // toggles the same property its checkbox displays below.
            this.firstCheckBoxLayout.setOnClickListener(mCallback8);
            this.secondCheckBoxLayout.setOnClickListener(mCallback15);
            this.thirdCheckBoxLayout.setOnClickListener(mCallback14);
            this.fourthCheckBoxLayout.setOnClickListener(mCallback17);
            this.fifthCheckBoxLayout.setOnClickListener(mCallback9);
            this.sixthCheckBoxLayout.setOnClickListener(mCallback16);
                this.mboundView151.setLogo(R.drawable.ic_bluetooth);
                // Navigation clicks reach onViewClick as id 1, which calls backPressed.
                this.mboundView151.setNavigationClickListener(mCallback23);
                this.mboundView151.setSubtitle(getRoot().getResources().getString(R.string.bluetooth_settings_subtitle));
                this.mboundView151.setTitle(getRoot().getResources().getString(R.string.bluetooth_settings_title));
            // The inverse listeners go in the attribute-change slot and the plain change listener
            // is null, so a user's check change is written back to the view model.
            CompoundButtonBindingAdapter.setListeners(this.firstRadioButton, null, firstCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.radioButton, null, firstUncheckListener);
            CompoundButtonBindingAdapter.setListeners(this.secondRadioButton, null, secondCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdRadioButton, null, secondUncheckListener);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            TextViewBindingAdapter.setText(this.firstButton, viewModelSelectedDevicesViewModelGetPreferenceA1FirstButtonGetResourcesGetQuantityStringRPluralsSelectedDevicesViewModelGetPreferenceA1);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            this.firstButton.setVisibility(viewModelSelectedDevicesViewModelGetPreferenceA1ViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.firstRadioButton, viewModelConnectedEventAllDevices);
            CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelAllDevices);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            TextViewBindingAdapter.setText(this.secondButton, viewModelSelectedDevicesViewModelGetPreferenceE1SecondButtonGetResourcesGetQuantityStringRPluralsSelectedDevicesViewModelGetPreferenceE1);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            this.secondButton.setVisibility(viewModelSelectedDevicesViewModelGetPreferenceE1ViewVISIBLEViewGONE);
            CompoundButtonBindingAdapter.setChecked(this.secondRadioButton, viewModelDisconnectedEventAllDevices);
            CompoundButtonBindingAdapter.setChecked(this.thirdRadioButton, viewModelGetPreferenceEAllDevices);
        }
        if ((dirtyFlags & 0x803L) != 0) {

            this.firstCheckBoxLayout.setCheckboxChecked(viewModelEnabledEvent);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            this.secondCheckBoxLayout.setCheckboxChecked(viewModelDisabledEvent);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            this.thirdCheckBoxLayout.setCheckboxChecked(viewModelConnectedEvent);
                // firstRelativeLayout's visibility follows connectedEvent through
                // Helpers.id.setVisibleOrGone in the same pass as the checkbox, so both change
                // together.
                Helpers.id.setVisibleOrGone(this.firstRelativeLayout, viewModelConnectedEvent);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.fourthCheckBoxLayout.setCheckboxChecked(viewModelDisableAction);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            this.fifthCheckBoxLayout.setCheckboxChecked(viewModelDisconnectedEvent);
                // secondRelativeLayout follows disconnectedEvent the same way.
                Helpers.id.setVisibleOrGone(this.secondRelativeLayout, viewModelDisconnectedEvent);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.sixthCheckBoxLayout.setCheckboxChecked(viewModelEnableAction);
        }
        // The app bar runs its own pending bindings last, picking up the title, subtitle, logo and
        // navigation listener set above in this pass.
        executeBindingsOn(mboundView151);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included app bar observes with the same lifecycle owner.
        mboundView151.setLifecycleOwner(lifecycleOwner);
    }

    // callback impls
    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {

        // sourceId is the id given to each listener in the constructor; every case works on a
        // local copy of mViewModel and does nothing while it is null.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // toggle viewModel.connectedEvent
                    // Index 2 is connectedEvent, the same slot executeBindings reads for
                    // thirdCheckBoxLayout.
                    boolean connectedEvent = viewModel.isConnectedEvent();
                    ActionEvent.Bluetooth.Event.Connected event = ActionEvent.Bluetooth.Event.Connected.INSTANCE;
                    // Turning off is immediate: an active event is set to false here and break
                    // skips the launch. Turning on is left to toggleConnectedEvent in a coroutine,
                    // so this binding never sets the flag to true itself.
                    if (connectedEvent) {
                        viewModel.setConnectedEvent(false);
                        break;
                    }
                    // Runs in the view model's scope, so the coroutine ends if that scope is
                    // cancelled; EmptyCoroutineContext adds nothing to the scope's context,
                    // DEFAULT schedules it at once, and the lambda passes the Connected event
                    // instance with the view model.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> viewModel.toggleConnectedEvent(viewModel, event, continuation));
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The dialog gets the current disconnected-event selection from
                    // Preferences.Companion's Bluetooth preference and a
                    // DisconnectedEventSelectDevices instance built on the view model.
                    viewModel.showChooseDevicesDialog(Preferences.Companion.getBluetoothPreference().getDisconnectedEventSelectedDevices(),
                            new BluetoothSettingsViewModel.DisconnectedEventSelectDevices(viewModel));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.backPressed();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // toggle viewModel.enableAction
                    // Index 0 is enableAction, the same slot that feeds sixthCheckBoxLayout.
                    boolean enableAction = viewModel.isEnableAction();
                    ActionEvent.Bluetooth.Action.Enable action = ActionEvent.Bluetooth.Action.Enable.INSTANCE;
                    // Same on/off split as case 4: an active enable action is cleared here, and
                    // enabling goes through toggleEnableAction on the view model's scope with the
                    // Enable action instance.
                    if (enableAction) {
                        viewModel.setEnableAction(false);
                        break;
                    }
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> viewModel.toggleEnableAction(viewModel, action, continuation));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // toggle viewModel.enabledEvent
                    // Index 6 is enabledEvent, the same slot that feeds firstCheckBoxLayout.
                    boolean enabledEvent = viewModel.isEnabledEvent();
                    ActionEvent.Bluetooth.Event.Enabled event = ActionEvent.Bluetooth.Event.Enabled.INSTANCE;
                    // Same split: the enabled event is cleared here, or toggleEnabledEvent is
                    // launched with the Enabled event instance.
                    if (enabledEvent) {
                        viewModel.setEnabledEvent(false);
                        break;
                    }
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> viewModel.toggleEnabledEvent(viewModel, event, continuation));
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // toggle viewModel.disableAction
                    // Index 1 is disableAction, the same slot that feeds fourthCheckBoxLayout.
                    boolean disableAction = viewModel.isDisableAction();
                    ActionEvent.Bluetooth.Action.Disable action = ActionEvent.Bluetooth.Action.Disable.INSTANCE;
                    // Same split: the disable action is cleared here, or toggleDisableAction is
                    // launched with the Disable action instance.
                    if (disableAction) {
                        viewModel.setDisableAction(false);
                        break;
                    }
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> viewModel.toggleDisableAction(viewModel, action, continuation));
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Same dialog as case 7, but for the connected event: it starts from the
                    // connected-event selection and gets a ConnectedEventSelectDevices instance.
                    viewModel.showChooseDevicesDialog(Preferences.Companion.getBluetoothPreference().getConnectedEventSelectedDevices(),
                            new BluetoothSettingsViewModel.ConnectedEventSelectDevices(viewModel));
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // toggle viewModel.disabledEvent
                    // Index 7 is disabledEvent, the same slot that feeds secondCheckBoxLayout.
                    boolean disabledEvent = viewModel.isDisabledEvent();
                    ActionEvent.Bluetooth.Event.Disabled event = ActionEvent.Bluetooth.Event.Disabled.INSTANCE;
                    // Same split: the disabled event is cleared here, or toggleDisabledEvent is
                    // launched with the Disabled event instance.
                    if (disabledEvent) {
                        viewModel.setDisabledEvent(false);
                        break;
                    }
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> viewModel.toggleDisabledEvent(viewModel, event, continuation));
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // toggle viewModel.disconnectedEvent
                    // Index 3 is disconnectedEvent, the same slot that feeds fifthCheckBoxLayout.
                    boolean disconnectedEvent = viewModel.isDisconnectedEvent();
                    ActionEvent.Bluetooth.Event.Disconnected event = ActionEvent.Bluetooth.Event.Disconnected.INSTANCE;
                    // Same split: the disconnected event is cleared here, or
                    // toggleDisconnectedEvent is launched with the Disconnected event instance.
                    if (disconnectedEvent) {
                        viewModel.setDisconnectedEvent(false);
                        break;
                    }
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, continuation) -> viewModel.toggleDisconnectedEvent(viewModel, event, continuation));
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.enabledEvent
        flag 2 (0x4L): viewModel.disabledEvent
        flag 3 (0x8L): viewModel.connectedEvent
        flag 4 (0x10L): viewModel.connectedEventAllDevices
        flag 5 (0x20L): devices selected for the connected event
        flag 6 (0x40L): viewModel.disconnectedEvent
        flag 7 (0x80L): viewModel.disconnectedEventAllDevices
        flag 8 (0x100L): devices selected for the disconnected event
        flag 9 (0x200L): viewModel.enableAction
        flag 10 (0x400L): viewModel.disableAction
        flag 11 (0x800L): initial binding
    flag mapping end*/
}
