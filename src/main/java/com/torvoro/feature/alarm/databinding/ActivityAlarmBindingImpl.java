/*
 * Generated binding for the alarm screen that copies the AlarmViewModel's title and message into
 * the two text views. setVariable and onFieldChange set dirty bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings then snapshots and clears those bits, and
 * rewrites both texts if a relevant bit was set.
 */
package com.torvoro.feature.alarm.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.feature.alarm.ui.AlarmViewModel;
import com.torvoro.feature.alarm.ui.NoTouchFAB;

public class ActivityAlarmBindingImpl extends ActivityAlarmBinding {
  /**
   * Bit 0x1 means the viewModel changed and 0x2 means a full invalidation; starting at -1 marks
   * everything dirty until the constructor's invalidateAll resets it to 2.
   */
  public long mDirtyFlags = -1L;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.constraintLayout, 3);
    viewIdMap.put(R.id.floatingActionButton, 4);
  }

  public ActivityAlarmBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, viewIdMap));
  }

  private ActivityAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is observed, the viewModel at slot 0; in bindings, slot 0 is the root reveal
    // layout, 1 the title and 2 the description.
    super(bindingComponent, root, 1
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (MotionLayout) bindings[3]
        , (NoTouchFAB) bindings[4]
        , (CircularRevealFrameLayout) bindings[0]
        );
    this.descriptionText.setTag(null);
    this.titleText.setTag(null);
    this.revealLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any earlier viewModel bit is folded into the 0x2 state, which
      // still passes the 0x3 mask.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((AlarmViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModel(AlarmViewModel ViewModel, int fieldId) {
    // Only whole-object notifications count; a change reported for a single property id returns
    // false and leaves the texts as they are.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      AlarmViewModel ViewModel = (AlarmViewModel) variable;
      updateRegistration(0, ViewModel);
      this.viewModel = ViewModel;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the lock means a change that arrives during binding sets a
      // fresh bit rather than being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelMessage = null;
    AlarmViewModel viewModel = this.viewModel;
    java.lang.String viewModelTitle = null;

    // For example, flags of 2 after invalidateAll give 2 & 3 = 2, so the texts are rebound; with a
    // null viewModel both are set to null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
          // read viewModel.message
          viewModelMessage = viewModel.getMessage();
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.descriptionText, viewModelMessage);
      TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
