/*
 * Binds an EventDetail.Button and a SwipeEventDetailViewModel to a detail layout made of the
 * common event section plus one text view for the button id. setVariable records each variable as
 * a dirty bit. executeBindings turns those bits into view updates and then runs the included
 * common binding in the same pass.
 */
package com.torvoro.android.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;
import com.torvoro.model.internal.event.ActionButtonEvent;

public class ItemEventButtonBindingImpl extends ItemEventButtonBinding {

  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(7);
    // Slot 1 hosts the include, whose binding lands in slot 3 of the 7-slot array; slots 4 to 6
    // hold views found by id.
    sIncludes.setIncludes(1, 
        new String[] {"item_event_common"},
        new int[] {3},
        new int[] {R.layout.item_event_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.event_data_wrapper, 4);
    sViewsWithIds.put(R.id.title2, 5);
    sViewsWithIds.put(R.id.tv1, 6);
  }
  // views
  public final ScrollView mboundView0;
  public final LinearLayout mboundView1;

  public ItemEventButtonBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemEventButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Unpacked by position: slot 2 is the button id text, the only view this class writes
    // directly.
    super(bindingComponent, root, 2
        , (ItemEventCommonBinding) bindings[3]
        , (LinearLayout) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[2]
        );
    setContainedBinding(this.commonBinding);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.buttonIdText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone selects both update branches of executeBindings, so earlier bits need not be
        // kept.
        mDirtyFlags = 0x8L;
    }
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
    if (commonBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  // 45 is the id of the event detail variable, 89 the id of the view model variable
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      // The cast is unchecked here, so a value of another type under BR.item throws
      // ClassCastException.
      this.mButton = (EventDetail.Button) variable;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(BR.item);
      super.requestRebind();
    }
    else if (BR.viewModel == variableId) {
      SwipeEventDetailViewModel viewModel = (SwipeEventDetailViewModel) variable;
      // Moves the listener at local field 1 to the new view model, so a later whole-object change
      // on it sets bit 0x2 again.
      updateRegistration(1, viewModel);
      this.mViewModel = viewModel;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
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
    switch (localFieldId) {
      case 0 : {
        ItemEventCommonBinding binding = (ItemEventCommonBinding) object;
        // Per-property notifications are ignored; only BR._all sets a bit.
        if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      }
      case 1 : {
        SwipeEventDetailViewModel viewModel = (SwipeEventDetailViewModel) object;
        if (fieldId == BR._all) {
          synchronized(this) {
              mDirtyFlags |= 0x2L;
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
      // Read-and-clear under the lock, so bits set while views are being updated survive for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EventDetail.Button button = mButton;
    SwipeEventDetailViewModel viewModel = mViewModel;
    String buttonEventButtonEventGetButtonId = null;
    ActionButtonEvent buttonEvent = null;

    if ((dirtyFlags & 0xcL) != 0) {
        if (button != null) {
          buttonEvent = button.getEvent();
        }

        // With no detail or no event, the id stays null and the text view is given null.
        if (buttonEvent != null) {
          buttonEventButtonEventGetButtonId = buttonEvent.getButtonId();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // Runs on 0x4 or 0x8. Example: flags of 0x2 alone skip this block and reach only the
        // view-model branch below.
        commonBinding.setEventDetail(button);
        TextViewBindingAdapter.setText(this.buttonIdText, buttonEventButtonEventGetButtonId);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.commonBinding.setViewModel(viewModel);
    }
    // Runs the child's bindings right after its variables were assigned.
    executeBindingsOn(commonBinding);
  }
  // dirty flags: 0x1 commonBinding, 0x2 viewModel, 0x4 event detail, 0x8 invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
