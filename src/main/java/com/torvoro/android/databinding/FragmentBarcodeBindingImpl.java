package com.torvoro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.model.entity.ScannedItem;
import com.torvoro.android.ui.barcode.BarcodeViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds the barcode screen's list of scanned items, and its three switches both ways to the view
 * model's front camera, torch and extra entry LiveData; the fragment drives the scanner view itself.
 * Dirty bits: 0x1 view model, 0x2 scanned items list, 0x4 full invalidation, 0x8 << i switch i's
 * LiveData.
 */
public class FragmentBarcodeBindingImpl extends FragmentBarcodeBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are the tagged root and list; the scanner (2) is found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barcode_scanner, 2);
    }
    @NonNull
    public final android.view.ViewGroup mboundView0;
    @NonNull
    public final SwitchMaterial frontCameraSwitch;
    @NonNull
    public final SwitchMaterial torchSwitch;
    @NonNull
    public final SwitchMaterial extraEntrySwitch;
    private final SwitchMaterial[] switches;
    private final InverseBindingListener[] switchChanged = new InverseBindingListener[3];

    public long mDirtyFlags = -1L;

    public FragmentBarcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentBarcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots: 0 the view model, 1 its scanned items, 2 + i switch i's LiveData.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.journeyapps.barcodescanner.DecoratedBarcodeView) bindings[2]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        this.frontCameraSwitch = (SwitchMaterial) bindings[3];
        this.torchSwitch = (SwitchMaterial) bindings[4];
        this.extraEntrySwitch = (SwitchMaterial) bindings[5];
        this.switches = new SwitchMaterial[] {frontCameraSwitch, torchSwitch, extraEntrySwitch};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            switches[i].setTag(null);
            // A tap writes the switch's state to its LiveData, which the preference and the scanner follow.
            switchChanged[i] = () -> {
                BarcodeViewModel model = this.viewModel;
                if (model != null) {
                    switchValue(model, index).setValue(switches[index].isChecked());
                }
            };
        }
        root.setTag(R.id.dataBinding, this);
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
            setViewModel((BarcodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BarcodeViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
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
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
            case 3 :
            case 4 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L << (localFieldId - 2);
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /** Switch [index]'s LiveData: front camera, torch, extra entry. */
    private static MutableLiveData<Boolean> switchValue(BarcodeViewModel viewModel, int index) {
        switch (index) {
            case 0 : return viewModel.getFrontCameraEnabled();
            case 1 : return viewModel.getFlashEnabled();
            default : return viewModel.getConfirmDialogEnabled();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BarcodeViewModel viewModel = this.viewModel;
        ObservableArrayList<ScannedItem> viewModelScannedItems = null;
        ItemBinding<ScannedItem> viewModelItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.scannedItems
                    viewModelScannedItems = viewModel.getScannedItems();
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.getItemBinding();
                }
                // Observes the list so additions rebind the adapter's source.
                updateRegistration(1, viewModelScannedItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelScannedItems, null, null, null, null);
        }
        for (int i = 0; i < 3; i++) {
            if ((dirtyFlags & (0x5L | 0x8L << i)) != 0) {
                MutableLiveData<Boolean> value = viewModel == null ? null : switchValue(viewModel, i);
                updateLiveDataRegistration(2 + i, value);
                CompoundButtonBindingAdapter.setChecked(switches[i], safeUnbox(value == null ? null : value.getValue()));
            }
            if ((dirtyFlags & 0x4L) != 0) {
                CompoundButtonBindingAdapter.setListeners(switches[i], null, switchChanged[i]);
            }
        }
    }
}
