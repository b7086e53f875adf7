/*
 * Binds the Wi-Fi settings screen to a WifiSettingsViewModel. Four checkboxes mirror the
 * connected-event, disconnected-event, enable-action and disable-action flags, and an included app
 * bar gets a fixed logo, title, subtitle and back handler. setVariable, onFieldChange and
 * invalidateAll record what changed as bits in dirtyFlags, and executeBindings consumes them,
 * refreshing only the affected checkboxes before running the app bar binding. The enable and
 * disable checkboxes are marked supported only on API 28 or lower. Clicks return through
 * onViewClick by listener id: turning an event on may first ask for location through a dialog, and
 * turning an action on runs a suspend toggle in the view model's coroutine scope.
 */
package com.torvoro.android.databinding;

import com.torvoro.android.ui.settings.wifi.ConnectedEventToggle;
import com.torvoro.android.ui.settings.wifi.ConnectedEventToggleAction;
import com.torvoro.android.ui.settings.wifi.DisconnectedEventToggle;
import com.torvoro.android.ui.settings.wifi.DisconnectedEventToggleAction;
import com.torvoro.android.ui.settings.wifi.EnableActionToggleKt;
import com.torvoro.android.ui.settings.wifi.DisableActionToggleKt;
import com.torvoro.model.definition.ActionEvent;
import com.torvoro.android.Helpers;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.ui.settings.wifi.WifiSettingsFragment;
import com.torvoro.android.ui.settings.wifi.WifiSettingsViewModel;
import com.torvoro.feature.photo.FeatureHelpers;


public class FragmentWifiSettingsBindingImpl extends FragmentWifiSettingsBinding implements com.torvoro.android.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewIds;
    static {
        // Slot 0 includes the shared app bar layout, bound in slot 5 of the 8 mapped slots; the
        // two title views take slots 6 and 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_layout_settings_appbar"},
            new int[] {5},
            new int[] {com.torvoro.android.R.layout.include_layout_settings_appbar});
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.title, 6);
        sViewIds.put(R.id.title2, 7);
    }
    // views
    public final com.torvoro.android.databinding.IncludeLayoutSettingsAppbarBinding appbarBinding;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    // listeners
    public final android.view.View.OnClickListener disableListener;
    public final android.view.View.OnClickListener disconnectedListener;
    public final android.view.View.OnClickListener enableListener;
    public final android.view.View.OnClickListener backListener;
    public final android.view.View.OnClickListener connectedListener;

    public FragmentWifiSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewIds));
    }
    private FragmentWifiSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the observed view model. The checkbox slots are 1 connected, 4
        // disable, 2 disconnected and 3 enable.
        super(bindingComponent, root, 1
            , (com.torvoro.android.ui.widget.CheckBoxLayout) bindings[1]
            , (com.torvoro.android.ui.widget.CheckBoxLayout) bindings[4]
            , (com.torvoro.android.ui.widget.CheckBoxLayout) bindings[2]
            , (com.torvoro.android.ui.widget.CheckBoxLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clearing the tags drops the markers used to locate these views during mapping.
        this.connectedCheckBox.setTag(null);
        this.disableCheckBox.setTag(null);
        this.disconnectedCheckBox.setTag(null);
        this.enableCheckBox.setTag(null);
        this.appbarBinding = (com.torvoro.android.databinding.IncludeLayoutSettingsAppbarBinding) bindings[5];
        // Registering the app bar as a contained binding lets it be tracked and rebound along with
        // this one.
        if (this.appbarBinding != null) {
            setContainedBinding(this.appbarBinding);
        }
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        root.setTag(R.id.dataBinding, this);
        // Listener ids for onViewClick are 1 back, 2 connected, 3 disconnected, 4 enable and 5
        // disable.
        this.disableListener = new com.torvoro.android.generated.callback.OnClickListener(this, 5);
        this.disconnectedListener = new com.torvoro.android.generated.callback.OnClickListener(this, 3);
        this.enableListener = new com.torvoro.android.generated.callback.OnClickListener(this, 4);
        this.backListener = new com.torvoro.android.generated.callback.OnClickListener(this, 1);
        this.connectedListener = new com.torvoro.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-rebind bit and is present in every mask below. Because 0x20 & 0x21,
            // 0x23, 0x25, 0x29 and 0x31 are all nonzero, every checkbox, the support state and the
            // listeners get bound. This value replaces the field's all-ones starting value.
            dirtyFlags = 0x20L;
        }
        appbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the app bar keeps the whole screen pending.
        if (appbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the view model, as local field 0, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torvoro.android.ui.settings.wifi.WifiSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvoro.android.ui.settings.wifi.WifiSettingsViewModel ViewModel, int fieldId) {
        // The bits are 0x1 for any property, 0x2 connectedEvent, 0x4 disconnectedEvent, 0x8
        // enableAction and 0x10 disableAction. Unknown property ids return false without marking
        // anything.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.connectedEvent) {
            // connected event state
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.disconnectedEvent) {
            // disconnected event state
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.enableAction) {
            // enable action state
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.disableAction) {
            // disable action state
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Moves change listening to the new view model under local field 0, so its later
            // property changes arrive at onFieldChange.
            updateRegistration(0, (com.torvoro.android.ui.settings.wifi.WifiSettingsViewModel) variable);
            this.mWifiSettingsViewModel = (com.torvoro.android.ui.settings.wifi.WifiSettingsViewModel) variable;
            synchronized(this) {
                // 0x1 is in every read mask, so a new view model refreshes all four checkboxes and
                // the support state.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        }
        else {
            // Unknown variable ids return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes that arrive during binding set
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.torvoro.android.ui.settings.wifi.WifiSettingsViewModel iWifiSettingsViewModel = mWifiSettingsViewModel;
        boolean wifiToggleSupported = false;
        boolean connectedEvent = false;
        boolean disconnectedEvent = false;
        boolean disableAction = false;
        boolean enableAction = false;

        // 0x3f covers all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Support depends only on whether a view model is present and on the API level, so
            // only the view model bit 0x1 or the full-rebind bit 0x20 recompute it. With a view
            // model on API 28 it is true; on API 29 it is false. It is also false when there is no
            // view model.
            if ((dirtyFlags & 0x21L) != 0) {
                // true only on API 28 and below
                wifiToggleSupported = iWifiSettingsViewModel != null && Build.VERSION.SDK_INT <= 28;
            }
            // Each read uses its own bit plus 0x1 and 0x20: 0x23 connected, 0x25 disconnected,
            // 0x31 disable (0x10) and 0x29 enable (0x8). For example, flags 0x10 read only
            // disableAction, since 0x10 & 0x31 is nonzero and the other masks give 0.
            if ((dirtyFlags & 0x23L) != 0) {
                if (iWifiSettingsViewModel != null) {
                    // read iWifiSettingsViewModel.connectedEvent
                    connectedEvent = iWifiSettingsViewModel.isConnectedEvent();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (iWifiSettingsViewModel != null) {
                    // read iWifiSettingsViewModel.disconnectedEvent
                    disconnectedEvent = iWifiSettingsViewModel.isDisconnectedEvent();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (iWifiSettingsViewModel != null) {
                    // read iWifiSettingsViewModel.disableAction
                    disableAction = iWifiSettingsViewModel.isDisableAction();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (iWifiSettingsViewModel != null) {
                    // read iWifiSettingsViewModel.enableAction
                    enableAction = iWifiSettingsViewModel.isEnableAction();
                }
            }
        }

        // Listeners and app bar content do not depend on the view model, so they are set only on a
        // full rebind. The app bar setters mark the included binding dirty for executeBindingsOn
        // below.
        if ((dirtyFlags & 0x20L) != 0) {
            // assign listeners
            this.connectedCheckBox.setOnClickListener(this.connectedListener);
            this.disableCheckBox.setOnClickListener(this.disableListener);
            this.disconnectedCheckBox.setOnClickListener(this.disconnectedListener);
            this.enableCheckBox.setOnClickListener(this.enableListener);

            this.appbarBinding.setLogo(com.torvoro.android.R.drawable.ic_wifi);

            this.appbarBinding.setNavigationClickListener(this.backListener);


            this.appbarBinding.setSubtitle(getRoot().getResources().getString(R.string.wifi_settings_subtitle));

            this.appbarBinding.setTitle(getRoot().getResources().getString(R.string.wifi_settings_title));
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.connectedCheckBox.setCheckboxChecked(connectedEvent);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Both action checkboxes share the single support state computed above.
            Helpers.id.setSupportState(this.disableCheckBox, wifiToggleSupported);
            Helpers.id.setSupportState(this.enableCheckBox, wifiToggleSupported);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.disableCheckBox.setCheckboxChecked(disableAction);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.disconnectedCheckBox.setCheckboxChecked(disconnectedEvent);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.enableCheckBox.setCheckboxChecked(enableAction);
        }

        // Applies the included app bar's pending values in this same pass.
        executeBindingsOn(appbarBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        com.torvoro.android.ui.settings.wifi.WifiSettingsViewModel iWifiSettingsViewModel = mWifiSettingsViewModel;


        // sourceId is the listener id assigned in the constructor.
        switch(sourceId) {
            case 1: {
                if (iWifiSettingsViewModel != null) {
                    iWifiSettingsViewModel.backPressed();
                }
                break;
            }
            case 5: {
                if (iWifiSettingsViewModel != null) {
                    // A checked action is switched off directly. An unchecked one is turned on by
                    // launching toggleDisableAction, with the Disable action passed along, in the
                    // view model's scope, which is cancelled when the view model is cleared.
                    boolean disableAction = iWifiSettingsViewModel.isDisableAction();
                    ActionEvent.Wifi.Action.Disable action = ActionEvent.Wifi.Action.Disable.INSTANCE;
                    if (disableAction) {
                        iWifiSettingsViewModel.setDisableAction(Boolean.FALSE);
                    } else {
                        // switching on goes through the toggle block
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(iWifiSettingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                (scope, continuation) -> DisableActionToggleKt.toggleDisableAction(iWifiSettingsViewModel, action, iWifiSettingsViewModel, continuation));
                    }
                }
                break;
            }
            case 2: {
                if (iWifiSettingsViewModel != null) {
                    // The toggle is built before the check, so the immediate path and the dialog
                    // path both run the same instance.
                    ConnectedEventToggle toggle = new ConnectedEventToggle(iWifiSettingsViewModel);
                    // switching on without location access also shows the location dialog
                    if (!iWifiSettingsViewModel.isConnectedEvent() && !FeatureHelpers.isLocationEnabled(iWifiSettingsViewModel.context)) {
                        iWifiSettingsViewModel.publish(new WifiSettingsFragment.ShowLocationDialog(new ConnectedEventToggleAction(toggle)));
                    } else {
                        // The toggle runs immediately only when no location dialog was requested. The
                        // dialog gets its own wrapper around this same toggle.
                        toggle.invoke();
                    }
                }
                break;
            }
            case 4: {
                if (iWifiSettingsViewModel != null) {
                    // Follows the same pattern as case 5, using toggleEnableAction and the Enable
                    // action.
                    boolean enableAction = iWifiSettingsViewModel.isEnableAction();
                    ActionEvent.Wifi.Action.Enable action = ActionEvent.Wifi.Action.Enable.INSTANCE;
                    if (enableAction) {
                        iWifiSettingsViewModel.setEnableAction(Boolean.FALSE);
                    } else {
                        // switching on goes through the toggle block
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(iWifiSettingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                (scope, continuation) -> EnableActionToggleKt.toggleEnableAction(iWifiSettingsViewModel, action, iWifiSettingsViewModel, continuation));
                    }
                }
                break;
            }
            case 3: {
                if (iWifiSettingsViewModel != null) {
                    // Mirrors case 2 for the disconnected event: the location dialog is requested
                    // only when turning the event on while location is disabled.
                    DisconnectedEventToggle toggle = new DisconnectedEventToggle(iWifiSettingsViewModel);
                    // switching on without location access also shows the location dialog
                    if (!iWifiSettingsViewModel.isDisconnectedEvent() && !FeatureHelpers.isLocationEnabled(iWifiSettingsViewModel.context)) {
                        iWifiSettingsViewModel.publish(new WifiSettingsFragment.ShowLocationDialog(new DisconnectedEventToggleAction(toggle)));
                    } else {
                        // Runs now when the event is being switched off or location is already
                        // enabled.
                        toggle.invoke();
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
