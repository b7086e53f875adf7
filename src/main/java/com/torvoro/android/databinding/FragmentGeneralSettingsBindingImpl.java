/*
 * Binds the general settings screen to a GeneralSettingsViewModel. setVariable registers the view
 * model as observed field 0, and onFieldChange turns its property notifications into bits in
 * mDirtyFlags. executeBindings then reads and clears those bits under the object lock and pushes
 * only the affected values into the views. Clicks on the rows and on the app bar's navigation
 * button arrive through numbered OnClickListener callbacks in onViewClick, which turn them into
 * view-model calls. The included app bar binding is a child that receives invalidation,
 * pending-binding checks, the lifecycle owner and execution from this binding.
 */
package com.torvoro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.generated.callback.OnClickListener;
import com.torvoro.android.ui.settings.general.GeneralSettingsFragment;
import com.torvoro.android.ui.settings.general.GeneralSettingsViewModel;
import com.torvoro.android.ui.settings.general.DarkModePickerListener;
import com.torvoro.android.ui.widget.CheckBoxLayout;
import com.torvoro.feature.ui.base.AppViewModel;
import com.torvoro.feature.ui.base.widget.SettingsItem;

import java.util.ArrayList;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public class FragmentGeneralSettingsBindingImpl extends FragmentGeneralSettingsBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Declares one include at root index 0: include_layout_settings_appbar goes into slot 5 of
        // the 8-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"include_layout_settings_appbar"},
            new int[] {5},
            new int[] {R.layout.include_layout_settings_appbar});
        // Views that have an id but no binding expression get fixed slots: title at 6 and
        // title_app at 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.title_app, 7);
    }
    /**
     * Bits: 0x1 is a new view model or all of its properties, 0x2 syncOrder, 0x4 syncOnWifiOnly,
     * 0x8 darkModeString, 0x10 biometricsEnabled, and 0x20 the full refresh set by invalidateAll.
     * The constructor's invalidateAll call replaces the starting -1 with 0x20.
     */
    public long mDirtyFlags = -1L;
    // views
    public final IncludeLayoutSettingsAppbarBinding appBarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final SettingsItem darkModeItem;
    // click listeners
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback16;
    public final View.OnClickListener mCallback17;
    public final View.OnClickListener mCallback18;
    public final View.OnClickListener mCallback19;

    public FragmentGeneralSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 8-slot array using the include and id
        // tables above. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentGeneralSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; only the view model, at local id 0, is
        // observed.
        super(bindingComponent, root, 1
            , (CheckBoxLayout) bindings[4]
            , (CheckBoxLayout) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (CheckBoxLayout) bindings[2]
            );
        this.generalBiometrics.setTag(null);
        this.appBarLayout = (IncludeLayoutSettingsAppbarBinding) bindings[5];
        if (this.appBarLayout != null) {
            // setContainedBinding makes the app bar binding a child of this one, so the two run
            // their updates together.
            setContainedBinding(this.appBarLayout);
        }
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.darkModeItem = (SettingsItem) bindings[3];
        this.darkModeItem.setTag(null);
        this.systemThemeCheckBox.setTag(null);
        this.languageCheckBox.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find the binding
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        // Each listener carries the id that onViewClick switches on: 4 opens the dark mode picker,
        // 5 flips biometrics, 2 flips syncOrder, 3 flips syncOnWifiOnly, and 1 navigates back.
        mCallback15 = new OnClickListener(this, 4);
        mCallback16 = new OnClickListener(this, 5);
        mCallback17 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 3);
        mCallback19 = new OnClickListener(this, 1);
        // Schedules the first full bind; the views show view-model data only after executeBindings
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 rather than OR-ing still redraws everything, because every mask
                // tested in executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is pending work if any bit is set here or the app bar binding still has work
            // of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings observe with one lifecycle.
        appBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (BR.viewModel == variableId) {
            GeneralSettingsViewModel viewModel = (GeneralSettingsViewModel) variable;
            // Moves observation to the new view model at local id 0; its property changes then
            // arrive in onFieldChange.
            updateRegistration(0, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                // 0x1 is part of every property mask, so a new view model refreshes all four
                // values while the one-time setup under 0x20 is skipped.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; returning false tells the caller
        // nothing was marked.
        if (localFieldId != 0) {
            return false;
        }
        // each observed property of the view model marks its own dirty bit
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
        } else if (fieldId == BR.syncOrder) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
        } else if (fieldId == BR.syncOnWifiOnly) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
        } else if (fieldId == BR.darkModeString) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
        } else {
            // An unknown property id returns false and leaves the flags untouched.
            if (fieldId != BR.biometricsEnabled) {
                return false;
            }
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot and clearing it under the lock means a change that arrives during the
        // bind sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every read below is skipped, and the defaults 0 and false are
        // pushed into the views.
        GeneralSettingsViewModel viewModel = this.viewModel;
        int darkModeDescriptionRes = 0;
        boolean biometricsEnabled = false;
        boolean syncOnWifiOnly = false;
        boolean syncOrder = false;

        // 0x3f covers bits 0x1 through 0x20; if none of them is set, no value is read.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
                // read viewModel.darkModeType and map it to its description
                darkModeDescriptionRes = GeneralSettingsViewModel.Companion.getDarkModeDescriptionRes(
                        viewModel.getDarkModeType());
            }
            // Example: a biometricsEnabled notification sets only 0x10. 0x10 & 0x31 is nonzero
            // while 0x29, 0x25 and 0x23 all miss, so only the biometrics value is read and only
            // generalBiometrics is updated.
            if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                    // read viewModel.biometricsEnabled
                    biometricsEnabled = viewModel.isBiometricsEnabled();
            }
            if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
                    // read viewModel.syncOnWifiOnly
                    syncOnWifiOnly = viewModel.isSyncOnWifiOnly();
            }
            if ((dirtyFlags & 0x23L) != 0 && viewModel != null) {
                    // read viewModel.syncOrder
                    syncOrder = viewModel.isSyncOrder();
            }
        }
        // This block runs only on a full refresh: it wires the listeners and sets the static app
        // bar logo and texts once, and property-only passes skip it.
        if ((dirtyFlags & 0x20L) != 0) {
            this.generalBiometrics.setOnClickListener(mCallback16);
            this.appBarLayout.setLogo(R.drawable.ic_settings);
            this.appBarLayout.setNavigationClickListener(mCallback19);
            this.appBarLayout.setSubtitle(getRoot().getResources().getString(R.string.general_settings_subtitle));
            this.appBarLayout.setTitle(getRoot().getResources().getString(R.string.general_settings_title));
            this.darkModeItem.setOnClickListener(mCallback15);
            this.systemThemeCheckBox.setOnClickListener(mCallback17);
            this.languageCheckBox.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.generalBiometrics.setCheckboxChecked(biometricsEnabled);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.darkModeItem.setDetail(darkModeDescriptionRes);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.systemThemeCheckBox.setCheckboxChecked(syncOrder);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.languageCheckBox.setCheckboxChecked(syncOnWifiOnly);
        }
        // Runs the included app bar binding after its setters above, so the logo, texts and
        // navigation listener take effect in this same pass.
        executeBindingsOn(appBarLayout);
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor; an id not listed
        // here does nothing.
        switch(sourceId) {
            case 4: {
                GeneralSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The descriptions keep the order of darkModeValues. An empty array yields an
                    // empty list.
                    int[] darkModes = GeneralSettingsViewModel.Companion.getDarkModeValues();
                    ArrayList<Integer> descriptions = new ArrayList<>(darkModes.length);
                    for (int darkMode : darkModes) {
                        descriptions.add(Integer.valueOf(GeneralSettingsViewModel.Companion.getDarkModeDescriptionRes(darkMode)));
                    }
                    // The event carries both the description list and a DarkModePickerListener
                    // built on the same view model that publishes it.
                    DarkModePickerListener onPicked = new DarkModePickerListener(viewModel);
                    viewModel.publish(new GeneralSettingsFragment.ShowDarkModePicker(descriptions, onPicked));
                }
                break;
            }
            case 5: {
                GeneralSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Each toggle reads the current value and writes its negation; when there is
                    // no view model the click is ignored.
                    boolean biometricsEnabled = !viewModel.isBiometricsEnabled();
                    viewModel.setBiometricsEnabled(biometricsEnabled);
                }
                break;
            }
            case 2: {
                GeneralSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    boolean syncOrder = !viewModel.isSyncOrder();
                    viewModel.setSyncOrder(syncOrder);
                }
                break;
            }
            case 3: {
                GeneralSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    boolean syncOnWifiOnly = !viewModel.isSyncOnWifiOnly();
                    viewModel.setSyncOnWifiOnly(syncOnWifiOnly);
                }
                break;
            }
            case 1: {
                // Typed as AppViewModel because navigateBack is called through that type; the
                // GeneralSettingsViewModel field is assigned to it.
                AppViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigateBack();
                }
                break;
            }
        }
    }
}
