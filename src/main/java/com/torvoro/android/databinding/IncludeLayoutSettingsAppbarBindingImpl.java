/*
 * Pushes a title, subtitle, logo resource and navigation click listener onto the included Toolbar.
 * Each setter stores its value, sets its own bit in dirtyFlags and requests a rebind.
 * executeBindings then applies only the values whose bits are set, and a full invalidation applies
 * all four. Nothing is observed here, so values change only through the setters or setVariable.
 */
package com.torvoro.android.databinding;

import com.torvoro.android.Helpers;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.torvoro.android.BR;
import com.torvoro.android.R;

public class IncludeLayoutSettingsAppbarBindingImpl extends IncludeLayoutSettingsAppbarBinding {

    // views
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    public IncludeLayoutSettingsAppbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: the AppBarLayout root at 0 and the Toolbar at 1, with no includes
        // or extra view ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private IncludeLayoutSettingsAppbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since every value arrives through a setter.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            );
        this.appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[0];
        this.appBarLayout.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit 0x10 is in all four masks below, so every Toolbar property is
            // applied.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this always returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes each variable id to its setter; an unknown id returns false and changes nothing.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.logo == variableId) {
            setLogo((Integer) variable);
        }
        else if (BR.onNavigationClick == variableId) {
            setNavigationClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // The bits are 0x1 logo, 0x2 title, 0x4 navigation listener and 0x8 subtitle.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        requestRebind();
    }
    @Override
    public void setLogo(Integer Logo) {
        this.mLogoResId = Logo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.logo);
        requestRebind();
    }
    @Override
    public void setNavigationClickListener(android.view.View.OnClickListener NavigationClickListener) {
        this.mNavigationListener = NavigationClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onNavigationClick);
        requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subtitle);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so setters called during binding mark
            // bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer logoResId = mLogoResId;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener navigationListener = mNavigationListener;
        java.lang.String subtitle = mSubtitle;
        int androidxDatabindingViewDataBindingSafeUnboxLogoResId = 0;

        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null logo into 0.
            androidxDatabindingViewDataBindingSafeUnboxLogoResId = androidx.databinding.ViewDataBinding.safeUnbox(logoResId);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Mask 0x12 is the title bit or a full rebind. For example, after only setSubtitle the
            // flags are 0x8, so 0x8 & 0x12 = 0 leaves the title as is, while 0x8 & 0x18 applies
            // the subtitle.
            this.toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.toolbar.setLogo(androidxDatabindingViewDataBindingSafeUnboxLogoResId);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The listener is applied through Helpers.id rather than on the Toolbar directly, and
            // a null listener is passed on unchanged.
            Helpers.id.setNavigationClickListener(this.toolbar, navigationListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setSubtitle(subtitle);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
