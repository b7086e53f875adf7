package com.torvoro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvoro.android.AppConstants;
import com.torvoro.android.BR;
import com.torvoro.android.Helpers;
import com.torvoro.android.R;
import com.torvoro.android.generated.callback.OnClickListener;
import com.torvoro.android.ui.login.LoginCodeType;
import com.torvoro.android.ui.login.LoginForkFragmentDirections;
import com.torvoro.android.ui.login.LoginForkViewModel;

/**
 * Binds the login chooser: the login button opens code entry, the sign-up button opens the QR
 * scanner, the help button opens the support page; the title shows the logout reason and the
 * version text the app version. Dirty bits: 0x1 view model, 0x2 logoutReason (field 54), 0x4 full
 * invalidation.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding implements com.torvoro.android.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 6 are the tagged root and views; the logo (7) and version label (8) have ids
        // only.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo_image, 7);
        sViewsWithIds.put(R.id.version_text, 8);
    }
    @NonNull
    public final android.view.ViewGroup mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;

    public long mDirtyFlags = -1L;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 the view model.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.loginButton.setTag(null);
        this.signUpButton.setTag(null);
        this.helpButton.setTag(null);
        this.titleText.setTag(null);
        // bindings[5] is the app version text, which the base class does not keep.
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView6.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LoginForkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginForkViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((LoginForkViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(LoginForkViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.logoutReason) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginForkViewModel viewModel = mViewModel;
        String viewModelLogoutReason = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.logoutReason
                    viewModelLogoutReason = viewModel.getLogoutReason();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelLogoutReason);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.loginButton.setOnClickListener(mCallback1);
            this.signUpButton.setOnClickListener(mCallback2);
            this.helpButton.setOnClickListener(mCallback3);
            TextViewBindingAdapter.setText(this.mboundView6, AppConstants.getVersionName());
        }
    }

    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        LoginForkViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                viewModel.navigate(LoginForkFragmentDirections.Companion.toLoginCode(LoginCodeType.ENTER));
                break;
            }
            case 2: {
                viewModel.navigate(LoginForkFragmentDirections.Companion.toLoginCode(LoginCodeType.SCAN));
                break;
            }
            case 3: {
                Helpers.id.openUrlEvent(viewModel, callbackArg_0.getResources().getString(R.string.support_url));
                break;
            }
        }
    }
}
