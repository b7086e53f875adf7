/*
 * Binds a SoundPicker.Data onto the single RecyclerView that is the layout's root. setData stores
 * the value, sets bit 0x1 and schedules a rebind. executeBindings then copies and clears the
 * flags; when bit 0x1 or the full-refresh bit 0x2 is set, it hands the data's list and item
 * binding to the RecyclerView adapter. The data object itself is not observed, so changes made
 * inside it show only after the next setData or invalidateAll.
 */
package com.torvoro.android.databinding;

import android.view.View;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.rallemex.teanity.databinding.GenericRvItem;

import java.util.List;


import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class DialogBarcodePickerBindingImpl extends DialogBarcodePickerBinding {

    // views
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public long mDirtyFlags = -1L;
    public DialogBarcodePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot and no id map, because the root RecyclerView is the only view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private DialogBarcodePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; executeBindings treats it like new data through the
                // 0x3 mask.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.data returns false and changes nothing.
        if (BR.data == variableId) {
            setData((com.torvoro.android.ui.settings.barcode.SoundPicker.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.torvoro.android.ui.settings.barcode.SoundPicker.Data Data) {
        this.data = Data;
        synchronized(this) {
            // Bit 0x1 is what makes executeBindings re-read list and binding from the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _sender, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a setData during this pass from being
            // lost; it sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        com.torvoro.android.ui.settings.barcode.SoundPicker.Data data = this.data;

        List dataList = null;
        OnItemBind<GenericRvItem> dataBinding = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With null data, both the list and the item binding stay null and are passed to
                // the adapter as null.
                if(data != null) {
                        // read data.list
                        dataList = data.list;
                        // read data.binding
                        dataBinding = data.binding;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(dataBinding), dataList, null, null, null, null);
        }
    }
}
