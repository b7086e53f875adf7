/*
 * Binds the notification settings screen: an included app bar, a card, a tinted label and a
 * checkbox row. It watches two sources, the static NotificationListener.listening LiveData as
 * local field 0 and the view model as local field 1, including its listenToNotifications property,
 * and each maps to a dirty bit. executeBindings works out from them whether the card is hidden and
 * whether the checkbox is checked, wires the three click callbacks on the initial pass, and then
 * runs the app bar's bindings. Clicks come back through onViewClick, which picks a view-model
 * action by source id.
 */
package com.torvoro.android.databinding;

import com.torvoro.android.Helpers;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.generated.callback.OnClickListener;
import com.torvoro.android.ui.settings.notification.NotificationSettingsFragment;
import com.torvoro.android.ui.settings.notification.NotificationSettingsViewModel;
import com.torvoro.android.ui.widget.CheckBoxLayout;
import com.torvoro.feature.notification.NotificationListener;
import com.torvoro.feature.photo.FeatureHelpers;
import com.torvoro.model.definition.ActionEvent;


public class FragmentNotificationSettingsBindingImpl extends FragmentNotificationSettingsBinding implements com.torvoro.android.generated.callback.OnClickListener.Listener {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 contains the app bar include, which goes into slot 4; the title is
        // found by its id and placed in slot 5. Slots 1 to 3 hold the card, the label and the
        // checkbox row.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_layout_settings_appbar"},
            new int[] {4},
            new int[] {com.torvoro.android.R.layout.include_layout_settings_appbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torvoro.android.R.id.title, 5);
    }
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    public final com.google.android.material.card.MaterialCardView mboundView1;
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    public final com.torvoro.android.databinding.IncludeLayoutSettingsAppbarBinding mboundView4;
    // listeners
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback15;
    public final View.OnClickListener mCallback14;

    public FragmentNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved: 0 for the listening LiveData and 1 for the view model.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.torvoro.android.ui.widget.CheckBoxLayout) bindings[3]
            );
        this.checkBoxLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.torvoro.android.databinding.IncludeLayoutSettingsAppbarBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback13 = new OnClickListener(this, 2);
        mCallback15 = new OnClickListener(this, 3);
        mCallback14 = new OnClickListener(this, 1);
        // Has to run after the callbacks exist, because the first pass hands them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both the 0xf and the 0xe masks, so the first pass also works
                // out card visibility and checkbox state along with wiring the listeners.
                mDirtyFlags = 0x8L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 89 is the binding id of the view model variable
        if (BR.viewModel == variableId) {
            NotificationSettingsViewModel viewModel = (NotificationSettingsViewModel) variable;
            // Observed as local field 1, so a listenToNotifications change sets 0x4 in
            // onFieldChange.
            updateRegistration(1, viewModel);
            this.mViewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        // Returning true asks for a rebind; a view-model property other than _all or
        // listenToNotifications returns false and is ignored.
        switch (localFieldId) {
            case 0 : {
                MutableLiveData listeningData = (MutableLiveData) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                NotificationSettingsViewModel changedViewModel = (NotificationSettingsViewModel) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                // 48 is the binding id of the observed view model property
                if (fieldId == BR.listenToNotifications) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean listeningValue = null;
        com.torvoro.android.ui.settings.notification.NotificationSettingsViewModel viewModel = mViewModel;
        // 0xf covers all four bits, so listening is read again on any rebind that has a dirty bit.
        long listeningDirtyFlags = dirtyFlags & 0xfL;
        boolean cardEnabled = false;
        boolean listening;
        if (listeningDirtyFlags != 0) {
            LiveData listeningData = NotificationListener.listening;
            // Registers the LiveData as local field 0; while a lifecycle owner is set, its changes
            // reach onFieldChange case 0 and set 0x1.
            updateLiveDataRegistration(0, listeningData);
            // A null LiveData or a null value unboxes to false.
            listening = ViewDataBinding.safeUnbox(listeningData != null ? (Boolean) listeningData.getValue() : listeningValue);
            if (listeningDirtyFlags != 0) {
                // The bits 0x10 and 0x20 exist only in this local copy and record which branch of
                // the card rule applies.
                if (listening) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        } else {
            listening = false;
        }
        // 0xe leaves out the listening bit, so a change in listening alone does not reapply the
        // checkbox state.
        long checkedDirtyFlags = dirtyFlags & 0xeL;
        boolean listenToNotifications;
        // With no view model the checkbox reads as unchecked.
        if (checkedDirtyFlags != 0 && viewModel != null) {
            listenToNotifications = viewModel.getListenToNotifications();
        } else {
            listenToNotifications = false;
        }
        boolean notListenToNotifications;
        // Reached only when listening is false. For example, listening false with the view model
        // reporting true gives notListenToNotifications false.
        if ((dirtyFlags & 0x10L) != 0) {
            if (viewModel != null) {
                listenToNotifications = viewModel.getListenToNotifications();
            }
            notListenToNotifications = !listenToNotifications;
        } else {
            notListenToNotifications = false;
        }
        long enabledDirtyFlags = dirtyFlags & 0xfL;
        if (enabledDirtyFlags != 0) {
            // Listening true gives true. Listening false gives !listenToNotifications, which is
            // true when there is no view model.
            cardEnabled = listening ? true : notListenToNotifications;
        }
        // Runs on the first pass and after invalidateAll: it sets up the app bar's logo, strings
        // and navigation, the card and checkbox click listeners, and the label tint.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView4.setLogo(com.torvoro.android.R.drawable.ic_notifications);
            this.mboundView4.setNavigationClickListener(mCallback14);
            this.mboundView4.setSubtitle(getRoot().getResources().getString(com.torvoro.android.R.string.notification_settings_subtitle));
            this.mboundView4.setTitle(getRoot().getResources().getString(com.torvoro.android.R.string.notification_settings_title));
            this.mboundView1.setOnClickListener(mCallback13);
            FeatureHelpers.setViewBackgroundTint(this.mboundView2, com.torvoro.android.R.color.color_surface_translucent);
            this.checkBoxLayout.setOnClickListener(mCallback15);
            CheckBoxLayout layout = this.checkBoxLayout;
            Helpers.id.setSupportState(layout, true);
        }
        if (enabledDirtyFlags != 0) {
            // setGone(true) hides the card, so the card shows only when listening is false and
            // listenToNotifications is true.
            androidx.core.view.ViewKt.setGone(this.mboundView1, cardEnabled);
        }
        if (checkedDirtyFlags != 0) {
            this.checkBoxLayout.setCheckboxChecked(listenToNotifications);
        }
        // The app bar's bindings run after its title, subtitle, logo and listener have been set
        // above.
        executeBindingsOn(mboundView4);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The app bar gets the same owner; this binding's own owner is what the listening LiveData
        // observation depends on.
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // Each branch reads mViewModel at click time and does nothing when it is null.
        switch (sourceId) {
            case 1: {
                // appbar navigation
                com.torvoro.android.ui.settings.notification.NotificationSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.navigateBack();
                }
                break;
            }
            case 2: {
                // card: open the system notification access settings
                com.torvoro.android.ui.settings.notification.NotificationSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.publish(new NotificationSettingsFragment.OpenNotificationAccess());
                }
                break;
            }
            case 3: {
                // checkbox: turn listening off directly, or launch the toggle to turn it on
                com.torvoro.android.ui.settings.notification.NotificationSettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The choice uses the view model's value at click time, not the checkbox's
                    // displayed state.
                    boolean listenToNotifications = viewModel.getListenToNotifications();
                    if (listenToNotifications) {
                        viewModel.setListenToNotifications(false);
                    } else {
                        viewModel.toggleListenToNotifications();
                    }
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 listening state, 0x2 viewModel, 0x4 viewModel property, 0x8 initial bindings
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
