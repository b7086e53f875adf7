/*
 * Binds the alarm settings screen to an AlarmSettingsViewModel. It wires the included app bar, a
 * card and a settings item to three click callbacks, and it hides the card when hasPermission,
 * worked out from the notification channel, comes out true. View model changes and calls to
 * setVariable or invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and updates only the views those bits cover.
 * Clicks come back through onViewClick, keyed by the id each OnClickListener was built with, and
 * go to the view model only when one is set.
 */
package com.torvoro.android.databinding;

import com.torvoro.android.Helpers;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.generated.callback.OnClickListener;
import com.torvoro.android.ui.settings.alarm.AlarmSettingsFragment;
import com.torvoro.android.ui.settings.alarm.AlarmSettingsViewModel;
import com.torvoro.feature.photo.FeatureHelpers;
import com.torvoro.feature.ui.base.widget.SettingsItem;


/**
 * Acts as the target of its own click listeners through OnClickListener.Listener, so each listener
 * carries only an int id.
 */
public class FragmentAlarmSettingsBindingImpl extends FragmentAlarmSettingsBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 is the view model or all its properties, 0x2 is its channelDNDEnabled
     * property, and 0x4 is the one-time static setup. The field starts with every bit set until
     * invalidateAll in the constructor replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;
    public final IncludeLayoutSettingsAppbarBinding mboundView4;
    public final CoordinatorLayout mboundView0;
    public final MaterialCardView mboundView1;
    public final AppCompatTextView mboundView2;
    public final SettingsItem mboundView3;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;

    static {
        // Layout slot 0 holds the app bar include at slot 4, and the title view sits at slot 5, so
        // there are six binding slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_layout_settings_appbar"}, new int[]{4}, new int[]{
                R.layout.include_layout_settings_appbar
        });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
    }

    public FragmentAlarmSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentAlarmSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observes one local field, slot 0, for the view model; mapped view 5 is passed up as the
        // title.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[5]);
        this.mboundView4 = (IncludeLayoutSettingsAppbarBinding) bindings[4];
        // Registers the app bar include as a child binding so its bindings run with this one.
        this.setContainedBinding(this.mboundView4);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SettingsItem) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so it can be found from the view later.
        root.setTag(R.id.dataBinding, this);
        // Click ids: mCallback4 is 1 (back), mCallback5 is 2 (card) and mCallback6 is 3 (settings
        // item); onViewClick switches on these ids.
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are clear, so the result depends on whether the included app bar has pending
        // work.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the static setup bit is set; the card visibility is
            // still recomputed because 0x4 falls inside the 0x7 mask.
            mDirtyFlags = 4L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the view model that setVariable registers.
            case 0:
                return onChangeViewModel((AlarmSettingsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(AlarmSettingsViewModel ViewModel, int fieldId) {
        // Returning true tells the framework to rebind; changes to any other property of the view
        // model are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.channelDNDEnabled) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Any other variable id is not handled, and the method returns false.
        if (BR.viewModel == variableId) {
            AlarmSettingsViewModel ViewModel = (AlarmSettingsViewModel) variable;
            // Attaches the property-change observer for this view model under local field 0, which
            // onFieldChange maps back to onChangeViewModel.
            updateRegistration(0, ViewModel);
            this.viewModel = ViewModel;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock, so a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlarmSettingsViewModel viewModel = this.viewModel;
        boolean hasPermission = false;

        // With no view model, hasPermission stays false and the card is shown.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            // When isSdkAtMost(26) is true, no channel is looked up and hasPermission is true, so
            // the card is hidden.
            if (!Helpers.id.isSdkAtMost(26)) {
                // Whether the app info notification channel may bypass Do Not Disturb
                NotificationManager notificationManager = (NotificationManager) viewModel.context.getSystemService("notification");
                NotificationChannel notificationChannel;
                // A missing manager or channel leaves hasPermission false.
                if (notificationManager != null) {
                    notificationChannel = notificationManager.getNotificationChannel("APP_INFO_CHANNEL");
                } else {
                    notificationChannel = null;
                }
                if (notificationChannel != null && notificationChannel.canBypassDnd()) {
                    hasPermission = true;
                }
            } else {
                hasPermission = true;
            }
        }
        // Runs only after invalidateAll; these values are constants and do not read the view
        // model.
        if ((dirtyFlags & 0x4L) != 0) {
            mboundView4.setLogo(R.drawable.ic_alarm);
            this.mboundView4.setNavigationClickListener(mCallback4);
            mboundView4.setSubtitle(null);
            mboundView4.setTitle(getRoot().getResources().getString(R.string.action_alarm_name));
            this.mboundView1.setOnClickListener(mCallback5);
            FeatureHelpers.setViewBackgroundTint(mboundView2, R.color.color_surface_translucent);
            this.mboundView3.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passing true sets the view to GONE. For example, a channel that can bypass Do Not
            // Disturb gives true and hides the card, and otherwise the card is VISIBLE.
            androidx.core.view.ViewKt.setGone(this.mboundView1, hasPermission);
        }
        // Flushes the app bar include after the setters above have been applied to it.
        executeBindingsOn(mboundView4);
    }

    @Override
    public final void onViewClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        AlarmSettingsViewModel viewModel1 = null;


        // A tap while no view model is set does nothing.
        switch (sourceId) {
            // Card tap asks the view model to open the channel settings.
            case 2: {
                viewModel1 = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel1.publish(new AlarmSettingsFragment.StartChannelSettings());
                }
                break;
            }
            case 3: {
                viewModel1 = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The settings item picks a ringtone on one branch of the isSdkAtMost(26)
                    // check and opens the channel settings on the other.
                    if (Helpers.id.isSdkAtMost(26)) {
                        viewModel1.selectRingtonePressed();
                    } else {
                        viewModel1.publish(new AlarmSettingsFragment.StartChannelSettings());
                    }
                }
                break;
            }
            // App bar navigation tap goes back.
            case 1: {
                viewModel1 = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel1.navigateBack();
                }
                break;
            }
        }
    }
}
