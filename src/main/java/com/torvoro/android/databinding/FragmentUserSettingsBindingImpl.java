package com.torvoro.android.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.ActionOnlyNavDirections;

import com.chibatching.kotpref.pref.AbstractPref;
import com.google.android.material.button.MaterialButton;
import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.generated.callback.OnClickListener;
import com.torvoro.android.ui.settings.user.UserSettingsViewModel;
import com.torvoro.model.Preferences;

import kotlin.reflect.KProperty;

/**
 * Binds UserSettingsViewModel to the user settings layout. Bit 0x1 stands for the view model and
 * 0x2 for a full invalidation.
 */
public class FragmentUserSettingsBindingImpl extends FragmentUserSettingsBinding implements OnClickListener.Listener {

    /**
     * There are seven slots: 0 is the root, 1 to 3 are bound views, 4 is the included app bar, and
     * 5 and 6 are the two title views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"include_layout_settings_appbar"}, new int[]{4}, new int[]{R.layout.include_layout_settings_appbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.company_title, 5);
        sViewsWithIds.put(R.id.device_title, 6);
    }
    // views
    public final IncludeLayoutSettingsAppbarBinding mboundView1;
    public final CoordinatorLayout mboundView0;
    public final MaterialButton signOut;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public FragmentUserSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentUserSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 and 6 fill the title parameters and slots 1 and 2 the text fields; the indices
        // must follow the superclass parameter order.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[2]
            );
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        mboundView1 = (IncludeLayoutSettingsAppbarBinding) bindings[4];
        setContainedBinding(mboundView1);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signOut = (MaterialButton) bindings[3];
        this.signOut.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sets the logo and listeners, and because it falls inside the 0x3 mask it
                // also rereads the texts.
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        // Only variable id 89 is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            UserSettingsViewModel userSettingsViewModel = (UserSettingsViewModel) variable;
            updateRegistration(0, userSettingsViewModel);
            this.userSettingsViewModel = userSettingsViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserSettingsViewModel((UserSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserSettingsViewModel(UserSettingsViewModel UserSettingsViewModel, int fieldId) {
        // Only field id 0 (all properties) triggers a rebind; a single-property notification
        // returns false and leaves the views as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taken and cleared under the lock, so changes made during this pass mark the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserSettingsViewModel userSettingsViewModel = this.userSettingsViewModel;
        long viewModelFlags = dirtyFlags & 0x3L;
        String userCompanyName = null;
        String userDeviceName;
        String userSettingsTitle;
        String userSettingsSubtitle;

        // The texts come from Preferences.Companion.getUserPreference(), not from the view model, which only
        // has to be non-null. With a null view model, the setters below receive nulls.
        if (viewModelFlags != 0 && userSettingsViewModel != null) {
            // read the user preferences
            Preferences.Companion companion = Preferences.Companion;
            userSettingsSubtitle = companion.getUserPreference().getEmail();
            Preferences.UserPreference preference = companion.getUserPreference();
            userCompanyName = preference.getCompany();
            userDeviceName = preference.getDevice();
            userSettingsTitle = companion.getUserPreference().getName();
        } else {
            userSettingsSubtitle = null;
            userSettingsTitle = null;
            userDeviceName = null;
        }
        if (viewModelFlags != 0) {
            // nameText shows the company name and emailText shows the device name.
            TextViewBindingAdapter.setText(this.nameText, userCompanyName);
            TextViewBindingAdapter.setText(this.emailText, userDeviceName);
            this.mboundView1.setSubtitle(userSettingsSubtitle);
            this.mboundView1.setTitle(userSettingsTitle);
        }
        // Set only on full invalidation, not when the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setLogo(R.drawable.ic_person);
            this.mboundView1.setNavigationClickListener(mCallback1);
            this.signOut.setOnClickListener(mCallback2);
        }
        executeBindingsOn(mboundView1);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        // Each case reads the view model once, and with none set the click is ignored. Case 2 is
        // the signOut button and passes a to_logout direction.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // userSettingsViewModel
                UserSettingsViewModel userSettingsViewModel = this.userSettingsViewModel;
                // userSettingsViewModel != null
                boolean userSettingsViewModelJavaLangObjectNull = false;

                userSettingsViewModelJavaLangObjectNull = (userSettingsViewModel) != (null);
                if (userSettingsViewModelJavaLangObjectNull) {
                    userSettingsViewModel.navigate(new ActionOnlyNavDirections(R.id.to_logout));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // userSettingsViewModel
                UserSettingsViewModel userSettingsViewModel = this.userSettingsViewModel;
                // userSettingsViewModel != null
                boolean userSettingsViewModelJavaLangObjectNull = false;

                userSettingsViewModelJavaLangObjectNull = (userSettingsViewModel) != (null);
                if (userSettingsViewModelJavaLangObjectNull) {
                    userSettingsViewModel.navigateBack();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
