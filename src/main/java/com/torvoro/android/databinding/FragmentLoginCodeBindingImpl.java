/*
 * Binds the login-code layout: a coordinator root, a toolbar, and a ViewFlipper holding three
 * included layouts for loading, scanning and entering. Setting the view model sets a dirty bit and
 * requests a rebind. executeBindings takes the bits and clears them under the lock, passes the
 * view model to the scan and enter bindings, installs the toolbar listener when the initial bit is
 * set, and then runs each child's pending bindings. Invalidation, pending checks and the lifecycle
 * owner are passed on to all three children, and the toolbar click comes back through onViewClick
 * to the view model's navigateBack.
 */
package com.torvoro.android.databinding;

import com.torvoro.android.Helpers;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.generated.callback.OnClickListener;
import com.torvoro.android.ui.login.LoginCodeViewModel;

public class FragmentLoginCodeBindingImpl extends FragmentLoginCodeBinding implements com.torvoro.android.generated.callback.OnClickListener.Listener {

    /**
     * The view in slot 2, the flipper, contains three includes, which mapBindings places in slots
     * 3, 4 and 5 of a 6-slot array.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"fragment_login_loading", "fragment_login_code_scan", "fragment_login_code_enter"},
            new int[] {3, 4, 5},
            new int[] {com.torvoro.android.R.layout.fragment_login_loading,
                com.torvoro.android.R.layout.fragment_login_code_scan,
                com.torvoro.android.R.layout.fragment_login_code_enter});
    }
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    public final com.torvoro.android.databinding.FragmentLoginLoadingBinding mboundView3;
    public final com.google.android.material.appbar.MaterialToolbar mboundView1;
    /**
     * Created with source id 1; onViewClick ignores the id because this is the only callback.
     */
    public final View.OnClickListener mCallback11;

    public FragmentLoginCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The mapped array holds the root at 0, the toolbar at 1, the flipper at 2 and the
        // loading, scan and enter child bindings at 3, 4 and 5, as the casts below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private FragmentLoginCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved: 0 for the scan binding, 1 for the enter binding and 2
        // for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.torvoro.android.databinding.FragmentLoginCodeEnterBinding) bindings[5]
            , (com.torvoro.android.databinding.FragmentLoginCodeScanBinding) bindings[4]
            , (android.widget.ViewFlipper) bindings[2]
            );
        // Registering the included bindings as contained makes this binding their parent for
        // rebinding.
        setContainedBinding(this.codeEnterContainer);
        setContainedBinding(this.codeScanContainer);
        this.codeScreenFlipper.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.MaterialToolbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.torvoro.android.databinding.FragmentLoginLoadingBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        // Has to run after mCallback11 exists, because the first pass hands that callback to the
        // toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any earlier bits, but the view model is
                // still pushed, because 0x8 is inside the 0xc mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, so the next pass rebinds the whole tree.
        mboundView3.invalidateAll();
        codeScanContainer.invalidateAll();
        codeEnterContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three children also counts; these checks run outside the
        // lock.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (codeScanContainer.hasPendingBindings()) {
            return true;
        }
        if (codeEnterContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // 89 is the binding id of the view model variable
        if (BR.viewModel == variableId) {
            LoginCodeViewModel viewModel = (LoginCodeViewModel) variable;
            // Observes the view model as local field 2, so its change notifications reach
            // onFieldChange case 2.
            updateRegistration(2, viewModel);
            this.mViewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            // Returns false for any other variable id so the caller knows the value was not taken.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (BR._all) set a bit and return true, which asks for a
        // rebind; any other property id returns false.
        switch (localFieldId) {
            case 0 : {
                FragmentLoginCodeScanBinding changedScanBinding = (FragmentLoginCodeScanBinding) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                FragmentLoginCodeEnterBinding changedEnterBinding = (FragmentLoginCodeEnterBinding) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2 : {
                LoginCodeViewModel changedViewModel = (LoginCodeViewModel) object;
                if (fieldId == BR._all) {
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
            // The snapshot and clear happen together under the lock, so bits set while this pass
            // runs are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torvoro.android.ui.login.LoginCodeViewModel viewModel = mViewModel;
        // 0xc is the view-model bit plus the initial bit. For example, after setVariable the flags
        // are 0x4, and 0x4 & 0xc is nonzero, so both children get the view model, even null. Flags
        // of only 0x1 or 0x2 skip this.
        if ((dirtyFlags & 0xcL) != 0) {
                // assign variables in this.codeEnterContainer
                this.codeEnterContainer.setViewModel(viewModel);
                // assign variables in this.codeScanContainer
                this.codeScanContainer.setViewModel(viewModel);
        }
        // Runs on the first pass and again after any invalidateAll, both of which set 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            Helpers.id.setNavigationClickListener(this.mboundView1, mCallback11);
        }
        // The children run after their view model is assigned above, so they bind the current one.
        executeBindingsOn(mboundView3);
        executeBindingsOn(codeScanContainer);
        executeBindingsOn(codeEnterContainer);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every included layout gets the same owner as this binding.
        mboundView3.setLifecycleOwner(lifecycleOwner);
        codeScanContainer.setLifecycleOwner(lifecycleOwner);
        codeEnterContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onViewClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.torvoro.android.ui.login.LoginCodeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.navigateBack();
        }
    }
    // dirty flags: 0x1 codeScanContainer, 0x2 codeEnterContainer, 0x4 viewModel, 0x8 initial bindings
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
