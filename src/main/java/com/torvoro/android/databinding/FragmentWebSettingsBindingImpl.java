/*
 * Binds the web settings screen to a WebSettingsViewModel. Two checkboxes mirror the view model's
 * open-websites and close-websites flags, a card publishes an alert event, and an included app bar
 * gets a fixed logo, title, subtitle and back handler. setVariable, onFieldChange and
 * invalidateAll record what changed as bits in dirtyFlags. executeBindings consumes those bits,
 * rebinds only the affected views and then runs the app bar binding. Clicks come back through
 * onViewClick, keyed by the id each listener was built with, and act on the current view model;
 * with no view model set, clicks do nothing and both checkboxes stay unchecked.
 */
package com.torvoro.android.databinding;

import com.torvoro.model.definition.ActionEvent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.ui.settings.calls.CallsSettingsFragment;
import com.torvoro.android.ui.settings.web.WebSettingsViewModel;
import com.torvoro.feature.photo.FeatureHelpers;

import kotlin.reflect.KProperty;

public class FragmentWebSettingsBindingImpl extends FragmentWebSettingsBinding implements com.torvoro.android.generated.callback.OnClickListener.Listener {

    /**
     * Slot 0, the root, includes the shared settings app bar layout, whose binding lands in slot 5
     * of the 7 mapped slots.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_layout_settings_appbar"},
            new int[] {5},
            new int[] {com.torvoro.android.R.layout.include_layout_settings_appbar});
        // Views with no binding expressions still get a slot here; R.id.title maps to slot 6.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.title, 6);
    }
    // views
    public final com.torvoro.android.databinding.IncludeLayoutSettingsAppbarBinding appbarBinding;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    // listeners
    public final android.view.View.OnClickListener openWebsitesListener;
    public final android.view.View.OnClickListener closeWebsitesListener;
    public final android.view.View.OnClickListener backListener;
    public final android.view.View.OnClickListener showAlertListener;

    public FragmentWebSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }
    private FragmentWebSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 is the one observed field, the view model, registered as local field 0 in
        // setVariable. Slots 1, 4 and 3 become cardView, firstCheckBox and secondCheckBox.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.torvoro.android.ui.widget.CheckBoxLayout) bindings[4]
            , (com.torvoro.android.ui.widget.CheckBoxLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clearing the tags removes the markers the mapping step used to find these views.
        this.cardView.setTag(null);
        this.firstCheckBox.setTag(null);
        this.appbarBinding = (com.torvoro.android.databinding.IncludeLayoutSettingsAppbarBinding) bindings[5];
        // setContainedBinding ties the app bar binding to this one so it is tracked and rebound
        // along with the parent.
        if (this.appbarBinding != null) {
            setContainedBinding(this.appbarBinding);
        }
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        this.secondCheckBox.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // Each listener forwards to onViewClick with its id: 3 opens websites, 4 closes websites,
        // 1 goes back and 2 shows the alert.
        this.openWebsitesListener = new com.torvoro.android.generated.callback.OnClickListener(this, 3);
        this.closeWebsitesListener = new com.torvoro.android.generated.callback.OnClickListener(this, 4);
        this.backListener = new com.torvoro.android.generated.callback.OnClickListener(this, 1);
        this.showAlertListener = new com.torvoro.android.generated.callback.OnClickListener(this, 2);
        // Starting from a full rebind means the first executeBindings assigns every listener and
        // every app bar value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the field's all-ones starting value with only the full-rebind bit 0x8,
            // which every mask in executeBindings includes. Because 0x8 & 0xb and 0x8 & 0xd are
            // both nonzero, both checkboxes and all listeners get bound. The app bar is
            // invalidated as well, since its values are set only on this path.
            dirtyFlags = 0x8L;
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
        // Pending work in the included app bar also counts as pending for the whole screen.
        if (appbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torvoro.android.ui.settings.web.WebSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torvoro.android.ui.settings.web.WebSettingsViewModel ViewModel, int fieldId) {
        // The bits are 0x1 for a change to any property, 0x2 for openWebsites and 0x4 for
        // closeWebsites. Returning true tells the caller a rebind is needed; other property ids
        // return false and leave the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.openWebsites) {
            // open websites state
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.closeWebsites) {
            // close websites state
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Moves change listening from any previous view model to this one under local field 0,
            // so its property notifications reach onFieldChange.
            updateRegistration(0, (com.torvoro.android.ui.settings.web.WebSettingsViewModel) variable);
            this.mWebSettingsViewModel = (com.torvoro.android.ui.settings.web.WebSettingsViewModel) variable;
            synchronized(this) {
                // Bit 0x1 is in both read masks, so setting a new view model refreshes both
                // checkboxes.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        }
        else {
            // Any other variable id returns false, telling the caller this layout does not take
            // it.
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
            // Takes and clears the flags under the lock; a change that arrives while binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.torvoro.android.ui.settings.web.WebSettingsViewModel iWebSettingsViewModel = mWebSettingsViewModel;
        boolean AndroidxDatabindingViewDataBindingSafeUnboxIWebSettingsViewModelOpenWebsitesViewModelGet = false;
        boolean AndroidxDatabindingViewDataBindingSafeUnboxIWebSettingsViewModelCloseWebsitesViewModelGet = false;

        // 0xf covers every bit; if none is set, nothing is read from the view model.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is the full-rebind bit 0x8 plus openWebsites 0x2 plus view model 0x1. For
            // example, flags 0x4 (only closeWebsites changed) give 0x4 & 0xb = 0, so openWebsites
            // is not read, while 0x4 & 0xd = 0x4 still refreshes firstCheckBox.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (iWebSettingsViewModel != null) {
                        // read iWebSettingsViewModel.openWebsites
                        AndroidxDatabindingViewDataBindingSafeUnboxIWebSettingsViewModelOpenWebsitesViewModelGet = iWebSettingsViewModel.isOpenWebsites();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    if (iWebSettingsViewModel != null) {
                        // read iWebSettingsViewModel.closeWebsites
                        AndroidxDatabindingViewDataBindingSafeUnboxIWebSettingsViewModelCloseWebsitesViewModelGet = iWebSettingsViewModel.isCloseWebsites();
                    }
            }
        }

        // Listeners, app bar content and the title tint do not depend on the view model, so they
        // are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            // assign listeners
            this.cardView.setOnClickListener(this.showAlertListener);
            this.firstCheckBox.setOnClickListener(this.closeWebsitesListener);



            // IncludeLayout bindings
            this.appbarBinding.setLogo(com.torvoro.android.R.drawable.ic_web);

            // Each app bar setter marks the included binding dirty, and executeBindingsOn at the
            // end applies them in this same pass.
            this.appbarBinding.setNavigationClickListener(this.backListener);


            this.appbarBinding.setSubtitle(getRoot().getResources().getString(R.string.web_settings_subtitle));

            this.appbarBinding.setTitle(getRoot().getResources().getString(R.string.web_settings_title));


            FeatureHelpers.setViewBackgroundTint(this.titleView, R.color.color_surface_translucent);
            this.secondCheckBox.setOnClickListener(this.openWebsitesListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // firstCheckBox shows closeWebsites and secondCheckBox shows openWebsites; without a
            // view model both receive false.
            this.firstCheckBox.setCheckboxChecked(AndroidxDatabindingViewDataBindingSafeUnboxIWebSettingsViewModelCloseWebsitesViewModelGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.secondCheckBox.setCheckboxChecked(AndroidxDatabindingViewDataBindingSafeUnboxIWebSettingsViewModelOpenWebsitesViewModelGet);
        }

        // Runs the included app bar's pending bindings after this binding's own, so the values set
        // above appear at once.
        executeBindingsOn(appbarBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        com.torvoro.android.ui.settings.web.WebSettingsViewModel iWebSettingsViewModel = mWebSettingsViewModel;


        // sourceId is the id given to the listener in the constructor.
        switch(sourceId) {
            case 1: {
                if (iWebSettingsViewModel != null) {
                    iWebSettingsViewModel.backPressed();
                }
                break;
            }
            case 4: {
                if (iWebSettingsViewModel != null) {
                    // A click flips the flag: if it is on, it goes straight to false; if it is
                    // off, it goes through toggleCloseWebsites(true).
                    boolean closeWebsites = iWebSettingsViewModel.isCloseWebsites();
                    ActionEvent.Web.Action.Close action = ActionEvent.Web.Action.Close.INSTANCE;
                    if (closeWebsites) {
                        iWebSettingsViewModel.setCloseWebsites(false);
                    } else {
                        // switching on goes through the toggle block
                        iWebSettingsViewModel.toggleCloseWebsites(true);
                    }
                }
                break;
            }
            case 2: {
                if (iWebSettingsViewModel != null) {
                    // Publishes an alert event through the view model for the screen to handle.
                    iWebSettingsViewModel.publish(new CallsSettingsFragment.ShowAlertSettings());
                }
                break;
            }
            case 3: {
                if (iWebSettingsViewModel != null) {
                    // Follows the same pattern as case 4, for openWebsites.
                    boolean openWebsites = iWebSettingsViewModel.isOpenWebsites();
                    ActionEvent.Web.Action.Open action = ActionEvent.Web.Action.Open.INSTANCE;
                    if (openWebsites) {
                        iWebSettingsViewModel.setOpenWebsites(false);
                    } else {
                        // switching on goes through the toggle block
                        iWebSettingsViewModel.toggleOpenWebsites(true);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
