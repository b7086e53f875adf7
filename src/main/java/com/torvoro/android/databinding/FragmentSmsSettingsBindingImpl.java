package com.torvoro.android.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torvoro.android.Helpers;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelectedComponentListener;
import androidx.lifecycle.LifecycleOwner;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.generated.callback.OnClickListener;
import com.torvoro.android.ui.settings.sms.SmsSettingsFragment;
import com.torvoro.android.ui.settings.sms.SmsSettingsViewModel;
import com.torvoro.android.ui.widget.CheckBoxLayout;
import com.torvoro.feature.ui.base.widget.SettingsItem;
import com.torvoro.model.Preferences;

import java.util.List;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * Binds SmsSettingsViewModel to the SMS settings layout. Bits of mDirtyFlags: 0x1 means a new view
 * model or all of its properties changed, 0x2 to 0x40 are single properties, and 0x80 is a full
 * invalidation. Bits 0x100 to 0x800 are derived inside executeBindings only.
 */
public class FragmentSmsSettingsBindingImpl extends FragmentSmsSettingsBinding implements OnClickListener.Listener {

    /**
     * There are fourteen view slots: 0 is the root, 1 to 9 hold the bound views, 10 is the
     * included app bar, and 11 to 13 are the views listed in sViewsWithIds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"include_layout_settings_appbar"}, new int[]{10}, new int[]{R.layout.include_layout_settings_appbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.title2, 12);
        sViewsWithIds.put(R.id.send_sms_description, 13);
    }
    // views
    public final IncludeLayoutSettingsAppbarBinding mboundView1;
    public final CoordinatorLayout mboundView0;
    public final AppCompatTextView progressText;
    public final AppCompatImageButton removeSmsQueue;
    public final SettingsItem simSlotPicker;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    // listeners
    public InverseBindingListener spinnerandroidSelectedItemPositionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            int valueSelectedPositionViewModel = FragmentSmsSettingsBindingImpl.this.spinner.getSelectedItemPosition();
            SmsSettingsViewModel viewModel = FragmentSmsSettingsBindingImpl.this.viewModel;
            // Skips a position the view model already holds, so the setSelection call in
            // executeBindings does not reset the stored preferences a second time.
            if (viewModel != null && valueSelectedPositionViewModel != viewModel.getSendSmsDelayIndex()) {
                // delayOptionsMillis.get throws for a position past its end, so the spinner items must
                // line up with delayOptionsMillis by index.
                long selectedValue = SmsSettingsViewModel.Companion.getDelayOptionsMillis().get(valueSelectedPositionViewModel);
                viewModel.setSendSmsDelayMillis(selectedValue);
                // a new selection resets the stored SMS preferences
                Preferences.SmsPreference preference = viewModel.getSmsPreference();
                preference.setLastOutgoingSmsId(-1L);
                Preferences.SmsPreference preference1 = viewModel.getSmsPreference();
                preference1.setLastScheduledMillis(0L);
                // Property 69 sets bit 0x10, which is in the 0x91 mask, so the next pass rebinds
                // the spinner items and selection.
                viewModel.notifyPropertyChanged(viewModel, BR.selectedSmsDelay);
            }
        }
    };

    public FragmentSmsSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSmsSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, slot 0, which holds the view model. The bindings
        // indices must follow the order of the superclass constructor parameters.
        super(bindingComponent, root, 1
            , (AppCompatSpinner) bindings[5]
            , (LinearLayout) bindings[6]
            , (CheckBoxLayout) bindings[3]
            , (AppCompatTextView) bindings[13]
            , (RelativeLayout) bindings[4]
            , (CheckBoxLayout) bindings[1]
            , (CheckBoxLayout) bindings[2]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            );
        // The layout tags are only needed while mapBindings locates views, so they are cleared
        // once each view is held in a field.
        this.spinner.setTag(null);
        this.spinnerErrorText.setTag(null);
        mboundView1 = (IncludeLayoutSettingsAppbarBinding) bindings[10];
        setContainedBinding(mboundView1);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressText = (AppCompatTextView) bindings[7];
        this.progressText.setTag(null);
        this.removeSmsQueue = (AppCompatImageButton) bindings[8];
        this.removeSmsQueue.setTag(null);
        this.simSlotPicker = (SettingsItem) bindings[9];
        this.simSlotPicker.setTag(null);
        this.waitResponse.setTag(null);
        this.waitRetry.setTag(null);
        this.waitSMSSentManually.setTag(null);
        this.thirdCheckBoxLayout.setTag(null);
        // Lets this binding be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback6 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 6);
        mCallback5 = new OnClickListener(this, 1);
        // Called last, once every field is set, so the first pass also attaches the listeners and
        // the fixed app bar values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x80 alone. Because 0x80 is part of every mask in
                // executeBindings, all values are read again.
                mDirtyFlags = 0x80L;
        }
        // The app bar values are set from here, so the include is invalidated together with this
        // binding.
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
        // Pending work in the included app bar counts as pending here too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
        // Only variable id 89 is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            SmsSettingsViewModel viewModel = (SmsSettingsViewModel) variable;
            // Registers the new view model as local field 0, so its property changes reach
            // onFieldChange.
            updateRegistration(0, viewModel);
            this.viewModel = viewModel;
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
        // Only local field 0 is observed; any other field needs no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SmsSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SmsSettingsViewModel ViewModel, int fieldId) {
        // Field id 0 means every property changed, so it sets 0x1, the same bit as a new view
        // model, which every mask includes. Each other id maps to one bit: 75 to 0x2, 76 to 0x4,
        // 70 to 0x8, 69 to 0x10, 74 to 0x20 and 73 to 0x40. Unknown ids return false and trigger
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.smsReceivedEvent) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.smsSentEvent) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.sendSmsAction) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.selectedSmsDelay) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.smsInQueueCount) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.simSlotIndex) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are taken and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SmsSettingsViewModel viewModel = this.viewModel;
        // The derived bits 0x800 and 0x400 are set only when the wait-response inputs (0x80, 0x8,
        // 0x1) are dirty. Bit 0x400 gates notViewModelWaitResponse below.
        if ((dirtyFlags & 0x89L) != 0) {
            if (Helpers.id.isSdkAtMost(22)) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }
        String viewModelWaitingCount1;
        boolean viewModelWaitingCount0GreaterThan0;
        int viewModelSelectedSimSlot;
        boolean viewModelSelectedSimSlotIsDefault;
        boolean viewModelWaitResponse;
        List viewModelItems;
        int viewModelSelectedPosition;
        boolean viewModelThirdOption;
        boolean viewModelWaitSmsSentManually;

        // 0xff covers bits 0x1 to 0x80. With none of them set, no view model value is read and
        // every local keeps its default.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xa1 is 0x80, 0x20 or 0x1. For example, a change to property 74 alone (0x20)
            // refreshes the queue count without touching the spinner.
            if ((dirtyFlags & 0xa1L) != 0) {
                // read viewModel.messagesInQueue
                int viewModelMessagesInQueue;
                if (viewModel != null) {
                    viewModelMessagesInQueue = viewModel.getSmsInQueueCount();
                } else {
                    viewModelMessagesInQueue = 0;
                }
                progressText.getResources().getQuantityString(R.plurals.send_sms_waiting, viewModelMessagesInQueue, Integer.valueOf(viewModelMessagesInQueue));
                // The count picks the plural form and is also the format argument, so 3 queued
                // messages yield the plural text with 3 in it. A null view model counts as 0.
                viewModelWaitingCount1 = progressText.getResources().getQuantityString(R.plurals.send_sms_waiting, viewModelMessagesInQueue, Integer.valueOf(viewModelMessagesInQueue));
                viewModelWaitingCount0GreaterThan0 = viewModelMessagesInQueue > 0;
            } else {
                viewModelWaitingCount0GreaterThan0 = false;
                viewModelWaitingCount1 = null;
            }
            if ((dirtyFlags & 0x85L) != 0 && viewModel != null) {
                viewModelThirdOption = viewModel.isSmsSentEvent();
            } else {
                viewModelThirdOption = false;
            }
            // 0xc1 is 0x80, 0x40 (property 73) or 0x1.
            long selectedSimSlotFlags = dirtyFlags & 0xc1L;
            if (selectedSimSlotFlags != 0) {
                // read the selected SIM slot from the SMS preferences
                if (viewModel != null) {
                    // The slot is read from Preferences.Companion.getSmsPreference(); the view model only
                    // has to be non-null.
                    Preferences.SmsPreference smsPreference = Preferences.Companion.getSmsPreference();
                    viewModelSelectedSimSlot = smsPreference.getPreferredSlotIndex();
                } else {
                    viewModelSelectedSimSlot = 0;
                }
                // -1 stands for the default SIM slot
                viewModelSelectedSimSlotIsDefault = viewModelSelectedSimSlot == -1;
                if (selectedSimSlotFlags != 0) {
                   if (viewModelSelectedSimSlotIsDefault) {
                           // 0x200 marks the default slot and 0x100 a specific slot; only 0x100
                           // builds the numbered description below.
                           dirtyFlags |= 0x200L;
                   } else {
                           dirtyFlags |= 0x100L;
                   }
                }
            } else {
                viewModelSelectedSimSlot = 0;
                viewModelSelectedSimSlotIsDefault = false;
            }
            if ((dirtyFlags & 0x83L) != 0 && viewModel != null) {
                viewModelWaitSmsSentManually = viewModel.isSmsReceivedEvent();
            } else {
                viewModelWaitSmsSentManually = false;
            }
            if ((dirtyFlags & 0x89L) != 0 && viewModel != null) {
                viewModelWaitResponse = viewModel.isSendSmsAction();
            } else {
                viewModelWaitResponse = false;
            }
            // 0x91 is 0x80, 0x10 (property 69) or 0x1.
            if ((dirtyFlags & 0x91L) != 0 && viewModel != null) {
                // read viewModel.delayLabels
                viewModelItems = viewModel.getDelayLabels();
                // read viewModel.sendSmsDelayIndex
                viewModelSelectedPosition = viewModel.getSendSmsDelayIndex();
            } else {
                viewModelSelectedPosition = 0;
                viewModelItems = null;
            }
        } else {
            viewModelSelectedPosition = 0;
            viewModelSelectedSimSlot = 0;
            viewModelSelectedSimSlotIsDefault = false;
            viewModelWaitingCount0GreaterThan0 = false;
            viewModelThirdOption = false;
            viewModelWaitSmsSentManually = false;
            viewModelWaitResponse = false;
            viewModelWaitingCount1 = null;
            viewModelItems = null;
        }
        // Stays true unless the 0x400 path below copies the inverted wait-response value into it.
        boolean simSlotPickerVisible = true;
        String viewModelSimSlotDescription = null;
        if ((dirtyFlags & 0x100L) != 0) {
            Resources resources = simSlotPicker.getResources();
            // The slot number is the format argument, so slot 1 gives the numbered description
            // with 1 in it.
            viewModelSimSlotDescription = resources.getString(R.string.action_sms_sim_slot_description_slot, Integer.valueOf(viewModelSelectedSimSlot));
        }
        boolean notViewModelWaitResponse = (dirtyFlags & 0x400L) != 0 ? !viewModelWaitResponse : false;
        long simSlotFlags = dirtyFlags & 0xc1L;
        if (simSlotFlags != 0) {
            // The default slot sets its own text; the numbered text is never built in this case
            // because 0x100 is clear.
            if (viewModelSelectedSimSlotIsDefault) {
                viewModelSimSlotDescription = simSlotPicker.getResources().getString(R.string.action_sms_sim_slot_description_default);
            }
        } else {
            // Never applied, since setDetail below runs only when these bits are set.
            viewModelSimSlotDescription = null;
        }
        long waitResponseFlags = dirtyFlags & 0x89L;
        if (waitResponseFlags != 0) {
            // Visibility follows the inverted wait-response value only on this path; otherwise it
            // stays true.
            if (!Helpers.id.isSdkAtMost(22)) {
                simSlotPickerVisible = notViewModelWaitResponse;
            }
        } else {
            // Never applied, since the visibility setter below uses the same bits.
            simSlotPickerVisible = false;
        }
        spinnerBinding: {
            if ((dirtyFlags & 0x91L) != 0) {
                AppCompatSpinner spinner = this.spinner;
                SpinnerAdapter adapter = spinner.getAdapter();
                // keep the current adapter when it still matches the items and selection
                if (adapter != null) {
                    int count = adapter.getCount();
                    int position = 0;
                    while (position < count) {
                        try {
                            // Leaves the labeled block and keeps the adapter only when the last
                            // adapter item is still in the items and the spinner already shows the
                            // wanted position.
                            if (viewModelItems.contains(adapter.getItem(position)) && position == count - 1
                                    && spinner.getSelectedItemPosition() == viewModelSelectedPosition) {
                                break spinnerBinding;
                            }
                            position++;
                        } catch (NullPointerException | ClassCastException e) {
                            // An exception during the comparison, such as null items, ends the
                            // check and the adapter is replaced.
                            break;
                        }
                    }
                }
                ArrayAdapter newAdapter = new ArrayAdapter<>(spinner.getContext(), R.layout.item_spinner, viewModelItems);
                newAdapter.setDropDownViewResource(R.layout.item_spinner);
                spinner.setAdapter(newAdapter);
                // This selection reaches the inverse listener, which ignores it because the
                // position already matches the view model.
                spinner.setSelection(viewModelSelectedPosition);
            }
        }
        // 0x80 is set only by invalidateAll, so listeners, the logo and the fixed texts are
        // assigned once per full invalidation, not on property changes.
        if ((dirtyFlags & 0x80L) != 0) {
            AdapterView<?> spinnerView = this.spinner;
            InverseBindingListener selectedItemPositionListener = this.spinnerandroidSelectedItemPositionAttrChanged;
            if (selectedItemPositionListener == null) {
                spinnerView.setOnItemSelectedListener(null);
            } else {
                // Attaches the inverse listener so user selections flow back into the view model;
                // the other two handlers are left empty.
                spinnerView.setOnItemSelectedListener(new OnItemSelectedComponentListener(null, null, selectedItemPositionListener));
            }
            this.mboundView1.setLogo(R.drawable.ic_sms);
            this.mboundView1.setNavigationClickListener(mCallback5);
            this.mboundView1.setSubtitle(getRoot().getResources().getString(R.string.sms_settings_subtitle));
            this.mboundView1.setTitle(getRoot().getResources().getString(R.string.sms_settings_title));
            this.removeSmsQueue.setOnClickListener(mCallback3);
            this.simSlotPicker.setOnClickListener(mCallback4);
            this.waitResponse.setOnClickListener(mCallback7);
            this.waitSMSSentManually.setOnClickListener(mCallback2);
            this.thirdCheckBoxLayout.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            Helpers.id.setVisibleOrGone(this.spinnerErrorText, viewModelWaitingCount0GreaterThan0);
            TextViewBindingAdapter.setText(this.progressText, viewModelWaitingCount1);
        }
        if (waitResponseFlags != 0) {
            androidx.core.view.ViewKt.setGone(this.simSlotPicker, simSlotPickerVisible);
            this.waitResponse.setCheckboxChecked(viewModelWaitResponse);
            Helpers.id.setVisibleOrGone(this.waitRetry, viewModelWaitResponse);
        }
        if (simSlotFlags != 0) {
            this.simSlotPicker.setDetail(viewModelSimSlotDescription);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            this.waitSMSSentManually.setCheckboxChecked(viewModelWaitSmsSentManually);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.thirdCheckBoxLayout.setCheckboxChecked(viewModelThirdOption);
        }
        // Runs after the app bar setters so their values reach the included views in this same
        // pass.
        executeBindingsOn(mboundView1);
    }
    // callback impls
    @Override
    public final void onViewClick(int sourceId , View callbackArg_0) {
        // Each case reads viewModel once, and with no view model set the click does nothing. Cases
        // 2, 3 and 4 post the same ShowDialog event.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                SmsSettingsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateBack();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                SmsSettingsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showSIMPicker();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                SmsSettingsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.publish(new SmsSettingsFragment.ShowDialog());
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                SmsSettingsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.deleteMessagesInQueue();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                SmsSettingsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.publish(new SmsSettingsFragment.ShowDialog());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                SmsSettingsViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.publish(new SmsSettingsFragment.ShowDialog());
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
