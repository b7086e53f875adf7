/*
 * Binds an EventDetail.Bluetooth and a SwipeEventDetailViewModel to a scrollable detail layout
 * that embeds the common event section. setVariable stores a variable, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock,
 * derives the device strings and writes them to the four text views. It then forwards both
 * variables to commonBinding and runs its bindings in the same pass. The view model is watched
 * under local field 1, so whole-object change notifications from it come back through
 * onFieldChange and mark it dirty again.
 */
package com.torvoro.android.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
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
import com.torvoro.android.util.Utils;
import com.torvoro.model.internal.event.BluetoothEvent;

import kotlin.Lazy;

public class ItemEventBluetoothBindingImpl extends ItemEventBluetoothBinding {

  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(13);
    // The view in slot 1 hosts the included item_event_common layout, whose binding goes to slot 6
    // of the 13-slot array; views found by id take slots 7 to 12.
    sIncludes.setIncludes(1, 
        new String[] {"item_event_common"},
        new int[] {6},
        new int[] {R.layout.item_event_common});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.event_data_wrapper, 7);
    sViewsWithIds.put(R.id.title2, 8);
    sViewsWithIds.put(R.id.tv1, 9);
    sViewsWithIds.put(R.id.tv3, 10);
    sViewsWithIds.put(R.id.tv5, 11);
    sViewsWithIds.put(R.id.tv7, 12);
  }
  // views
  public final ScrollView mboundView0;
  public final LinearLayout mboundView1;

  public ItemEventBluetoothBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ItemEventBluetoothBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Unpacked by position: slots 2 to 5 are the name, address, type and services texts, and two
    // local fields, ids 0 and 1, can be observed.
    super(bindingComponent, root, 2
        , (ItemEventCommonBinding) bindings[6]
        , (LinearLayout) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[12]
        , (AppCompatTextView) bindings[5]
        );
    setContainedBinding(this.commonBinding);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.nameText.setTag(null);
    this.addressText.setTag(null);
    this.typeText.setTag(null);
    this.servicesText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Schedules the first full bind; the all-ones initial value of mDirtyFlags is replaced here by
    // 0x8.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing is enough because 0x8 falls in both masks executeBindings
        // tests, 0xc and 0xa, so every branch runs.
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
      this.mBluetoothDetail = (EventDetail.Bluetooth) variable;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(BR.item);
      // Example: with only the detail set, the flags are 0x4. Since 0x4 & 0xc is nonzero, the
      // texts and the common detail are rebound, while 0x4 & 0xa is zero, so the view model is not
      // pushed again.
      super.requestRebind();
    }
    else if (BR.viewModel == variableId) {
      SwipeEventDetailViewModel viewModel = (SwipeEventDetailViewModel) variable;
      updateRegistration(1, viewModel);
      this.mViewModel = viewModel;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
    }
    else {
      // Unknown ids change nothing and return false, so the caller can tell that this layout has
      // no such variable.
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
        // Only a whole-object change (BR._all) marks dirty; a change reported for a single
        // property returns false and causes no rebind.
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
      // Copying and clearing under the lock means a setVariable arriving during the update sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EventDetail.Bluetooth bluetoothDetail = mBluetoothDetail;
    SwipeEventDetailViewModel viewModel = mViewModel;
    String deviceName = null;
    String deviceType = null;
    String deviceAddress = null;
    String deviceServices = null;
    String formattedServices = null;
    BluetoothEvent event = null;

    if ((dirtyFlags & 0xcL) != 0) {
        // A null detail or a null event leaves all four strings null, and the text views are given
        // null.
        if (bluetoothDetail != null) {
          event = bluetoothDetail.getEvent();
        }

        if (event != null) {
          deviceName = event.getDeviceName();
          deviceType = event.getDeviceType();
          deviceAddress = event.getDeviceAddress();
          deviceServices = event.getDeviceServices();
        }

        // reading the field makes sure Utils is initialized
        Lazy<Context> contextLazy = Utils.contextLazy;
        if (deviceServices != null) {
          // Semicolon-separated services are reformatted for display; for example "A;B" becomes
          // "A, B", and a null value stays null.
          formattedServices = deviceServices.replace(";", ", ");
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        commonBinding.setEventDetail(bluetoothDetail);
        TextViewBindingAdapter.setText(this.nameText, deviceName);
        TextViewBindingAdapter.setText(this.addressText, deviceAddress);
        TextViewBindingAdapter.setText(this.typeText, deviceType);
        TextViewBindingAdapter.setText(this.servicesText, formattedServices);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.commonBinding.setViewModel(viewModel);
    }
    // Runs the included binding now, after both of its variables were set above.
    executeBindingsOn(commonBinding);
  }
  // dirty flags: 0x1 commonBinding, 0x2 viewModel, 0x4 event detail, 0x8 invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
