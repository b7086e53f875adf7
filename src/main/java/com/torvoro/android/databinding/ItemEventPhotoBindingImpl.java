/*
 * Binds one photo event card: a photo entry fills a title, a preview image and two views that
 * depend on whether the event has a photo, while a shared header layout is driven by the same
 * entry and the view model. setVariable and onFieldChange only raise bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. The included common binding is invalidated, checked and executed together with
 * this one, so both stay in step.
 */
package com.torvoro.android.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torvoro.android.Helpers;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;
import com.torvoro.model.internal.event.PhotoTakenEvent;
import com.rallemex.teanity.ui.CornerLayout;

public class ItemEventPhotoBindingImpl extends ItemEventPhotoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Twelve binding slots; slot 1 (the content layout) hosts the item_event_common include,
        // which mapBindings places in slot 6 and which the constructor casts to
        // ItemEventCommonBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
        new String[] {"item_event_common"},
        new int[] {6},
        new int[] {R.layout.item_event_common});
        // Views with plain ids get slots 7 to 11; slots 0 to 5 are views found through binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_data_wrapper, 7);
        sViewsWithIds.put(R.id.title2, 8);
        sViewsWithIds.put(R.id.name_title, 9);
        sViewsWithIds.put(R.id.event_preview_wrapper, 10);
        sViewsWithIds.put(R.id.title3, 11);
    }
    /**
     * Slots 0, 1 and 3 are kept here rather than in the base class; the constructor fills them
     * from the mapped array.
     */
    public final ScrollView scrollView;
    public final LinearLayout contentLayout;
    public final CornerLayout cornerLayout;

    /* flag mapping
        flag 0 (0x1L): commonBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): photo
        flag 3 (0x8L): null
    flag mapping end*/
    public long mDirtyFlags = -1L;

    public ItemEventPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 12-slot array that the private
        // constructor casts by index, so slot numbers must match the static tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemEventPhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: id 0 is the included common binding and id 1 is the view
        // model, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (ItemEventCommonBinding) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[2]
            , (ImageView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[11]
            );
        ViewDataBinding included = this.commonBinding;
        // Registering the include as a contained binding is what routes its changes to
        // onFieldChange with local id 0.
        if (included != null) {
            setContainedBinding(included);
        }
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.cornerLayout = (CornerLayout) bindings[3];
        this.cornerLayout.setTag(null);
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.valueText.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the data-binding library
        // find this object again from the view.
        root.setTag(R.id.dataBinding, this);
        // Starts with every branch dirty, so the first executeBindings fills all views even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings (0xc, 0xa), so this one bit
                // forces a full rebind.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own flags and has to be invalidated separately.
        commonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or the included binding still has
        // unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // The photo entry is not registered as an observable, so only a new setVariable call
            // marks it dirty; changes inside the object go unseen.
            this.photo = (EventDetail.Photo) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.item);
            requestRebind();
        }
        else if (BR.viewModel == variableId) {
            SwipeEventDetailViewModel model = (SwipeEventDetailViewModel) variable;
            // Registering under local field 1 moves observation to the new model and lets its
            // notifications reach onFieldChange with id 1.
            updateRegistration(1, model);
            this.viewModel = model;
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            SwipeEventDetailViewModel model = (SwipeEventDetailViewModel) object;
            if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        ItemEventCommonBinding included = (ItemEventCommonBinding) object;
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a setVariable racing with this pass
        // raises bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventDetail.Photo photoDetail = photo;
        SwipeEventDetailViewModel model = viewModel;
        boolean photoMissing = false;
        boolean photoPresent = false;
        PhotoTakenEvent event = null;
        String name = null;
        Object eventPhoto = null;

        // 0xc covers the photo flag 0x4 and the initial flag 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
                // A null entry or null event leaves eventPhoto and name null, so photoPresent is
                // false and photoMissing true.
                if (photoDetail != null) {
                    // read photo.event
                    event = photoDetail.getEvent();
                }

                if (event != null) {
                    // read photo.event.photo
                    eventPhoto = event.getPhoto();
                    // read photo.event.name
                    name = event.getName();
                }

                // read photo.event.photo != null
                photoPresent = (eventPhoto) != (null);
                // read photo.event.photo == null
                photoMissing = (eventPhoto) == (null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                this.commonBinding.setEventDetail(photoDetail);
                // The corner layout and the value text get opposite booleans, so one is tied to a
                // present photo and the other to a missing one.
                Helpers.id.setVisibleOrGone(this.cornerLayout, photoPresent);
                TextViewBindingAdapter.setText(this.titleText, name);
                // load the event photo into the preview image
                ImageView view = this.imageView;
                // A Glide request is issued on every pass that touches the photo, even when
                // eventPhoto is null.
                RequestManager manager = Glide.with(view.getContext());
                RequestBuilder<Drawable> builder = manager.load(eventPhoto);
                builder.into(view);
                Helpers.id.setVisibleOrGone(this.valueText, photoMissing);
        }
        // 0xa covers the view-model flag 0x2 and the initial flag 0x8, so the model is forwarded
        // only when it changed or on a full rebind.
        if ((dirtyFlags & 0xaL) != 0) {

                this.commonBinding.setViewModel(model);
        }
        // Runs the include's pending bindings in the same pass, after the new entry and model have
        // been handed to it.
        executeBindingsOn(commonBinding);
    }
}
