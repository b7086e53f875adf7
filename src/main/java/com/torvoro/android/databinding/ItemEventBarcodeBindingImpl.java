/*
 * Fills the barcode detail page from an EventDetail.Barcode. The scanned data goes into dataView,
 * and the additional content goes into mboundView5, which is hidden together with mboundView4 when
 * that content is empty. dataLayout is shown or hidden from Helpers.id.isAction. mDirtyFlags uses
 * the same bits as the alarm page (0x1 common section, 0x2 view model, 0x4 barcode, 0x8 all).
 * executeBindings fills this page, passes the barcode and the view model to the common section,
 * and then runs the common section's bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach that child.
 */
package com.torvoro.android.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torvoro.android.Helpers;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;
import com.torvoro.model.internal.event.BarcodeEvent;

public class ItemEventBarcodeBindingImpl extends ItemEventBarcodeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all. The common layout included in slot 1 goes to slot 6, and slots 7 and
        // 8 hold views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            1, new String[]{"item_event_common"},
            new int[]{6}, new int[]{R.layout.item_event_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title2, 7);
        sViewsWithIds.put(R.id.event_data_title, 8);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ScrollView mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final AppCompatTextView mboundView4;
    @NonNull
    public final AppCompatTextView mboundView5;

    public ItemEventBarcodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemEventBarcodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 8, 3, 2 and 7 become the common binding, data title, data view, data layout and
        // second title. There are two observed fields: 0 is the common binding and 1 is the view
        // model.
        super(bindingComponent, root, 2
            , (ItemEventCommonBinding) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[7]
            );
        if (this.commonBinding != null) {
            // Makes this binding the parent of the common binding, so a rebind that the child
            // requests goes through this one.
            setContainedBinding(this.commonBinding);
        }
        this.dataView.setTag(null);
        this.dataLayout.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // A full invalidation also covers the common section.
        commonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the child counts as pending here too.
        if (commonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // The barcode is not observed, so only setting it again refreshes the page.
            this.mBarcode = (EventDetail.Barcode) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        }
        else if (BR.viewModel == variableId) {
            SwipeEventDetailViewModel viewModel = (SwipeEventDetailViewModel) variable;
            // The view model is observed as local field 1, so its BR._all change sets 0x2 again.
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
        switch (localFieldId) {
            case 0 :
                return onChangeCommonBinding((ItemEventCommonBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((SwipeEventDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonBinding(ItemEventCommonBinding CommonBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SwipeEventDetailViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean additionalContentEmpty = false;
        SwipeEventDetailViewModel viewModel = mViewModel;
        String barcodeEventData = null;
        String barcodeEventGetAdditionalContent = null;
        BarcodeEvent barcodeEvent = null;
        boolean dataLayoutState = false;
        EventDetail.Barcode barcode = mBarcode;

        // Mask 0xc covers barcode and all. A null barcode or a null event leaves the data and the
        // content null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (barcode != null) {
                    // read barcode.event
                    barcodeEvent = barcode.getEvent();
                }


                if (barcodeEvent != null) {
                    // read BarcodeEvent.getAdditionalContent()
                    barcodeEventGetAdditionalContent = barcodeEvent.getAdditionalContent();
                    // read BarcodeEvent.getData()
                    barcodeEventData = barcodeEvent.getData();
                }

                // Called even when barcodeEvent is null. dataLayoutState is its negation, so
                // dataLayout is shown exactly when isAction returns false.
                boolean eventChecked = Helpers.id.isAction(barcodeEvent);

                // Only an empty string hides the additional-content views. For example, "" gives
                // true and hides them, while null leaves the flag false, so they stay visible with
                // null text.
                if (barcodeEventGetAdditionalContent != null) {
                    // read BarcodeEvent.getAdditionalContent().isEmpty()
                    additionalContentEmpty = barcodeEventGetAdditionalContent.isEmpty();
                }
                dataLayoutState = !eventChecked;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.commonBinding.setEventDetail(barcode);
            TextViewBindingAdapter.setText(this.dataView, barcodeEventData);
            Helpers.id.setVisibleOrGone(this.dataLayout, dataLayoutState);
            // mboundView4 and mboundView5 share one flag, so they appear and vanish together.
            androidx.core.view.ViewKt.setGone(this.mboundView4, additionalContentEmpty);
            androidx.core.view.ViewKt.setGone(this.mboundView5, additionalContentEmpty);
            TextViewBindingAdapter.setText(this.mboundView5, barcodeEventGetAdditionalContent);
        }
        // Mask 0xa covers view model and all; this is the only place where the view model reaches
        // the child.
        if ((dirtyFlags & 0xaL) != 0) {
            this.commonBinding.setViewModel(viewModel);
        }
        // Runs the child's bindings after its variables are set, so the child sees this pass's
        // values.
        executeBindingsOn(commonBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The child gets the same lifecycle owner as this page.
        commonBinding.setLifecycleOwner(owner);
    }
}
