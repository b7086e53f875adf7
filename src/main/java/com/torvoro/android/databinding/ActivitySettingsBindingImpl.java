/*
 * Binds the settings screen's views to a SettingsViewModel and sends four click listeners back
 * into it. Changes seen on the view model or on its item list set bits in mDirtyFlags, and
 * requestRebind schedules executeBindings. executeBindings copies and clears those flags under the
 * lock, then refreshes only the views whose bits were set. Name and e-mail are read from
 * Preferences rather than from the view model, but only while a view model is bound. Clicks reach
 * onViewClick with the id given to each OnClickListener and do nothing while no view model is set.
 */
package com.torvoro.android.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torvoro.android.Helpers;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.torvoro.android.AppConstants;
import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.generated.callback.OnClickListener;
import com.torvoro.android.model.entity.recycler.SettingsItem;
import com.torvoro.android.model.entity.recycler.SettingsUser;
import com.torvoro.android.ui.settings.SettingsFragment;
import com.torvoro.android.ui.settings.SettingsViewModel;
import com.torvoro.android.util.Utils;
import com.torvoro.model.Preferences;


import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding implements OnClickListener.Listener {

    /**
     * Maps layout view ids to array slots 12 to 14, for views found by id rather than by tag;
     * slots 0 to 11 are the views whose tags the constructor clears, giving the 15 slots passed to
     * mapBindings.
     */
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.toolbar, 12);
        viewIdMap.put(R.id.profile_image, 13);
        viewIdMap.put(R.id.welcome_text, 14);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final com.google.android.material.button.MaterialButton actionButton;
    public final androidx.appcompat.widget.AppCompatTextView appVersionText;
    public final androidx.appcompat.widget.AppCompatImageView profileImage;
    public final android.widget.RelativeLayout logLayout;
    // listeners
    public final android.view.View.OnClickListener logClickListener;
    public final android.view.View.OnClickListener privacyClickListener;
    public final android.view.View.OnClickListener logoutClickListener;
    public final android.view.View.OnClickListener toggleClickListener;
    /**
     * Bits of pending work: 0x1 view model replaced or fully changed, 0x2 item list changed, 0x4
     * firstTime, 0x8 email, 0x10 name, 0x20 full refresh including one-time setup. The
     * constructor's invalidateAll replaces the starting -1 with 0x20.
     */
    public long mDirtyFlags = -1L;
    public ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the root's view tree into a 15-slot array using viewIdMap, then hands it to the
        // private constructor, which casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives two observable slots: 0 for the view model and 1 for
        // its item list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.rallemex.teanity.ui.CornerLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The tag held the marker that mapBindings used to find this view; once the view is stored
        // the marker is no longer needed, so it is cleared.
        this.coordinatorLayout.setTag(null);
        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[1];
        this.actionButton.setTag(null);
        this.appVersionText = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.appVersionText.setTag(null);
        this.profileImage = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.profileImage.setTag(null);
        this.logLayout = (android.widget.RelativeLayout) bindings[9];
        this.logLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.settingsList.setTag(null);
        this.optionsLayout.setTag(null);
        this.footerText.setTag(null);
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        logClickListener = new OnClickListener(this, 3);
        // The second argument is the id that onViewClick switches on: 1 action button, 2
        // contentLayout, 3 logLayout, 4 optionsLayout.
        privacyClickListener = new OnClickListener(this, 4);
        logoutClickListener = new OnClickListener(this, 2);
        toggleClickListener = new OnClickListener(this, 1);
        // Schedules a first pass, so listeners and the version text are set even if no view model
        // is ever bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough for a full refresh, because every mask tested in
                // executeBindings (0x20, 0x23, 0x25, 0x29, 0x31) contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do; executeBindings resets
            // the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false, so the caller knows
        // it was not applied here.
        if (BR.viewModel == variableId) {
            SettingsViewModel ViewModel = (SettingsViewModel) variable;
            // Puts slot 0 on the new view model in place of any earlier registration, so its
            // property changes reach onFieldChange.
            updateRegistration(0, ViewModel);
            this.mViewModel = ViewModel;
            synchronized(this) {
                // 0x1 is part of every update mask except the setup-only 0x20 check, so a new
                // model refreshes items, text and visibility alike.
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
    public boolean onFieldChange(int localFieldId, Object _sender, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the view model, 1 for its
        // item list.
        switch (localFieldId) {
            case 0 :
                return onFieldChangeViewModel((com.torvoro.android.ui.settings.SettingsViewModel) _sender, fieldId);
            case 1 :
                return onFieldChangeViewModelItems((DiffObservableList) _sender, fieldId);
        }
        return false;
    }
    private boolean onFieldChangeViewModel(com.torvoro.android.ui.settings.SettingsViewModel ViewModel, int fieldId) {
        // BR._all means an unspecified set of properties changed, so it is handled like a new view
        // model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            else if (fieldId == BR.firstTime) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            else if (fieldId == BR.email) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            else if (fieldId == BR.name) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        // A property this layout does not read sets no bit, and returning false tells the caller
        // there is nothing to rebind.
        return false;
    }
    private boolean onFieldChangeViewModelItems(DiffObservableList ViewModelItems, int fieldId) {
        // Only a whole-list notification sets 0x2, which makes the next pass hand the list to the
        // RecyclerView adapter again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and is handled on a later pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.torvoro.android.ui.settings.SettingsViewModel viewModel = mViewModel;
        // viewModel.items
        DiffObservableList<SettingsItem> viewModelItems = null;
        // viewModel.itemBinding
        OnItemBind<SettingsItem> viewModelItemBinding = null;
        // viewModel.isFirstTime
        boolean viewModelIsFirstTime = false;
        // user e-mail and name read from the preferences
        String userEmail = null;
        String userName = null;
        // !viewModel.isFirstTime
        boolean viewModelIsFirstTimeViewGONEViewVISIBLE = false;

        // 0x3f covers the six dirty bits; if none is set, nothing is read from the model.
        if ((dirtyFlags & 0x3fL) != 0) {
                // The items and the item layout choice are re-read when the model or the list
                // changed (0x23 = 0x20 | 0x2 | 0x1).
                if((dirtyFlags & 0x23L) != 0) {
                        if (viewModel != null) {
                            viewModelItemBinding = viewModel.getItemBinding();
                            viewModelItems = viewModel.getItems();
                        }
                        // Moves slot 1 onto the current list, or onto null when no model is bound,
                        // so a replaced list is observed in place of the old one.
                        updateRegistration(1, viewModelItems);
                }
                if((dirtyFlags & 0x29L) != 0) {

                        boolean viewModelNull = (viewModel) != (null);

                        // The e-mail comes from stored preferences, and the model only decides
                        // whether it is read; with no model it stays null, the title is cleared
                        // and no image is requested.
                        userEmail = viewModelNull ? Preferences.Companion.getUserPreference().getEmail() : null;
                }
                if((dirtyFlags & 0x31L) != 0) {

                        boolean viewModelNull1 = (viewModel) != (null);

                        // Same rule as the e-mail: with no model bound the name stays null and the
                        // subtitle is cleared.
                        userName = viewModelNull1 ? Preferences.Companion.getUserPreference().getName() : null;
                }
                if((dirtyFlags & 0x25L) != 0) {

                        if (viewModel != null) {
                            viewModelIsFirstTime = viewModel.isFirstTime();
                        }
                        // Example: isFirstTime() false, or no model at all, gives true, so the
                        // action button and header show and contentLayout is hidden; isFirstTime()
                        // true gives the reverse.
                        viewModelIsFirstTimeViewGONEViewVISIBLE = (viewModelIsFirstTime) == (false);
                        if((dirtyFlags & 0x25L) != 0) {
                            if(viewModelIsFirstTimeViewGONEViewVISIBLE) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                }
        }

        if ((dirtyFlags & 0x25L) != 0) {
            androidx.core.view.ViewKt.setVisible(this.actionButton, viewModelIsFirstTimeViewGONEViewVISIBLE);
            androidx.core.view.ViewKt.setVisible(this.contentLayout, viewModelIsFirstTime);
            androidx.core.view.ViewKt.setVisible(this.headerLayout, viewModelIsFirstTimeViewGONEViewVISIBLE);
        }
        // One-time wiring that runs only after invalidateAll, because the listeners, the version
        // text and the hidden footer do not depend on the model.
        if ((dirtyFlags & 0x20L) != 0) {
            this.actionButton.setOnClickListener(toggleClickListener);
            TextViewBindingAdapter.setText(this.appVersionText, this.appVersionText.getResources().getString(R.string.app_version, AppConstants.getVersionName()));
            this.logLayout.setOnClickListener(logClickListener);
            this.optionsLayout.setOnClickListener(privacyClickListener);
            androidx.core.view.ViewKt.setVisible(this.footerText, false);
            this.contentLayout.setOnClickListener(logoutClickListener);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // With no e-mail the image request is skipped and profileImage keeps its current
            // content. The size parameter uses the view's width and height at bind time, which are
            // both 0 before the first layout.
            if (userEmail != null) {
                // Gravatar picture sized to the larger side of the image view
                String gravatarUrl = "https://www.gravatar.com/avatar/" + Utils.md5(userEmail) + "?d=mm&s="
                        + Math.max(this.profileImage.getWidth(), this.profileImage.getHeight());
                RequestManager requestManager = Glide.with(this.profileImage.getContext());
                // Builds a Drawable request with the URL as its model.
                RequestBuilder<Drawable> requestBuilder = requestManager.load(gravatarUrl);
                // Glide loads the image asynchronously, and Glide.with ties the request to the
                // profile image's context.
                requestBuilder.into(this.profileImage);
            }
            // A null e-mail clears the title text.
            TextViewBindingAdapter.setText(this.titleText, userEmail);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, userName);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Gives the items and their item binding to the RecyclerView adapter; with no model
            // both are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.settingsList, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, null, null, null, null);
        }
    }

    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.torvoro.android.ui.settings.SettingsViewModel viewModel = mViewModel;

        // sourceId is the id given to each OnClickListener in the constructor; every case does
        // nothing without a view model.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The action button turns firstTime off before navigating with a fixed action
                    // id.
                    viewModel.setFirstTime(Boolean.FALSE);
                    viewModel.navigate(new ActionOnlyNavDirections(R.id.global_to_event));
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // A tap on contentLayout asks the model to navigate to the SettingsUser entry.
                    viewModel.navigateTo(SettingsUser.INSTANCE);
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // A tap on logLayout publishes a new SettingsFragment.Log event through the
                    // model.
                    viewModel.publish(new SettingsFragment.Log());
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // A tap on optionsLayout hands the model and a fixed privacy page address to
                    // Helpers.id.openUrlEvent.
                    Helpers.id.openUrlEvent(viewModel, "https://www.docs-site.example/cs/kb/privacy.html");
                }
                break;
            }
        }
    }
}
