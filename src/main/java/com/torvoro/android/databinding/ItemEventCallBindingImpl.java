/*
 * Binds an EventDetail.Call and a SwipeEventDetailViewModel to a call detail layout that embeds
 * the common event section. setVariable and onFieldChange record dirty bits. executeBindings reads
 * the call's number, connected flag and two millisecond durations, and turns each nullable value
 * into a presence flag plus a plain value. It writes those to the views, then updates and runs the
 * included common binding. The view model is watched under local field 1, so whole-object changes
 * on it cause a rebind.
 */
package com.torvoro.android.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torvoro.android.Helpers;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.model.entity.EventDetail;
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel;
import com.torvoro.model.internal.event.CallEvent;

public class ItemEventCallBindingImpl extends ItemEventCallBinding {

  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(16);
    // The include sits in the view at slot 1 and its binding takes slot 9 of 16; slots 10 to 15
    // hold views found by id.
    sIncludes.setIncludes(1, 
        new String[] {"item_event_common"},
        new int[] {9},
        new int[] {R.layout.item_event_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.event_data_wrapper, 10);
    sViewsWithIds.put(R.id.title2, 11);
    sViewsWithIds.put(R.id.event_data_title, 12);
    sViewsWithIds.put(R.id.event_data_title2, 13);
    sViewsWithIds.put(R.id.event_data_title3, 14);
    sViewsWithIds.put(R.id.event_data_title4, 15);
  }
  // views
  public final ScrollView mboundView0;
  public final LinearLayout mboundView1;

  public ItemEventCallBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ItemEventCallBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the layout, not the field order: for example headerLayout is slot 5,
    // ringtoneLayout is slot 3 and connectedText is slot 8.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[5]
        , (ItemEventCommonBinding) bindings[9]
        , (LinearLayout) bindings[7]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[15]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[8]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[3]
        , (AppCompatTextView) bindings[11]
        );
    this.headerLayout.setTag(null);
    setContainedBinding(this.commonBinding);
    this.connectedLayout.setTag(null);
    this.numberText.setTag(null);
    this.ringtoneDurationText.setTag(null);
    this.callDurationText.setTag(null);
    this.connectedText.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.ringtoneLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only 0x8 is enough, since it lies in both masks checked later.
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
      this.mCall = (EventDetail.Call) variable;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(BR.item);
      super.requestRebind();
    }
    else if (BR.viewModel == variableId) {
      SwipeEventDetailViewModel viewModel = (SwipeEventDetailViewModel) variable;
      // Moves the listener at local field 1 to the new view model before storing it.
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
        // Only BR._all marks the common section dirty.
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
      // Read-and-clear under the lock, so concurrent updates re-mark bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EventDetail.Call call = mCall;
    SwipeEventDetailViewModel viewModel = mViewModel;
    Boolean eventConnected = null;
    String eventNumber = null;
    Integer eventCallDurationMillis = null;
    Integer eventRingtoneDurationMillis = null;
    int eventCallDurationMillisInt = 0;
    int eventRingtoneDurationMillisInt = 0;
    boolean eventConnectedBoolean = false;
    boolean callDurationVisible = false;
    boolean connectedVisible = false;
    boolean ringtoneVisible = false;
    CallEvent callEvent = null;

    if ((dirtyFlags & 0xcL) != 0) {
        if (call != null) {
          // A null detail or event leaves every boxed value null, which the steps below turn into
          // false flags and zero values.
          callEvent = call.getEvent();
        }

        if (callEvent != null) {
          eventNumber = callEvent.getNumber();
          eventConnected = callEvent.getConnected();
          eventCallDurationMillis = callEvent.getCallDurationMillis();
          eventRingtoneDurationMillis = callEvent.getRingtoneDurationMillis();
        }

        // Presence is tested on the boxed values before unboxing, because safeUnbox maps null to
        // false or 0 and would hide a missing value.
        connectedVisible = eventConnected != null;
        // Example: a null connected value gives connectedVisible false and eventConnectedBoolean
        // false, while TRUE gives true and true.
        eventConnectedBoolean = ViewDataBinding.safeUnbox(eventConnected);
        eventCallDurationMillisInt = ViewDataBinding.safeUnbox(eventCallDurationMillis);
        // Example: a null call duration gives callDurationVisible false and an int of 0, while a
        // duration of 0 gives true and 0, so only the flag tells the two apart.
        callDurationVisible = eventCallDurationMillis != null;
        eventRingtoneDurationMillisInt = ViewDataBinding.safeUnbox(eventRingtoneDurationMillis);
        ringtoneVisible = eventRingtoneDurationMillis != null;
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // The header's flag is the call-duration presence, not a value of its own.
        Helpers.id.setVisibleOrGone(this.headerLayout, callDurationVisible);
        this.commonBinding.setEventDetail(call);
        Helpers.id.setVisibleOrGone(this.connectedLayout, connectedVisible);
        TextViewBindingAdapter.setText(this.numberText, eventNumber);
        // Duration views always receive an int, and a missing duration arrives as 0.
        Helpers.id.setTextAsDuration(this.ringtoneDurationText, eventRingtoneDurationMillisInt);
        Helpers.id.setTextAsDuration(this.callDurationText, eventCallDurationMillisInt);
        TextView connectedView = this.connectedText;
        // Chooses the yes or no string through the view's own context; a null connected value
        // yields the no string.
        connectedView.setTextKeepState(connectedView.getContext().getString(eventConnectedBoolean ? R.string.yes : R.string.no));
        Helpers.id.setVisibleOrGone(this.ringtoneLayout, ringtoneVisible);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // Runs on the view-model bit or a full invalidation (0x2 or 0x8).
        this.commonBinding.setViewModel(viewModel);
    }
    // Runs the included bindings after both setEventDetail and setViewModel in this pass.
    executeBindingsOn(commonBinding);
  }
  // dirty flags: 0x1 commonBinding, 0x2 viewModel, 0x4 event detail, 0x8 invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
