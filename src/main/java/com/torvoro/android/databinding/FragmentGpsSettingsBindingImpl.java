/*
 * Binds the GPS settings screen to a GpsSettingsViewModel. setVariable observes the view model as
 * local field 0, and onFieldChange marks one dirty bit per property. executeBindings reads only
 * the marked properties and updates the matching views: the active-area count text, the formatted
 * distance, the visibility of the distance wrapper and the two checkbox states. Clicks reach
 * onViewClick through numbered callbacks, where they toggle tracking or circles, open the distance
 * editor, navigate to area management or go back. The included app bar binding follows this
 * binding through invalidation, lifecycle and execution.
 */
package com.torvoro.android.databinding;

import com.torvoro.model.definition.ActionEvent;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.torvoro.android.Helpers;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.ActionOnlyNavDirections;

import com.google.android.material.button.MaterialButton;
import com.torvoro.android.BR;
import com.torvoro.android.R;
import com.torvoro.android.generated.callback.OnClickListener;
import com.torvoro.android.model.entity.DistanceKt;
import com.torvoro.android.ui.settings.gps.GpsSettingsViewModel;
import com.torvoro.android.ui.settings.gps.GpsSettingsViewModelToggleGpsCirclesKt;
import com.torvoro.android.ui.settings.gps.GpsSettingsViewModelToggleGpsTrackingKt;
import com.torvoro.android.ui.widget.CheckBoxLayout;
import com.torvoro.feature.ui.base.AppViewModel;
import com.torvoro.model.definition.Distance;
import com.rallemex.teanity.viewmodel.TeanityViewModel;


public class FragmentGpsSettingsBindingImpl extends FragmentGpsSettingsBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Declares one include at root index 0: the settings app bar goes into slot 8 of the
        // 14-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"include_layout_settings_appbar"},
            new int[] {8},
            new int[] {R.layout.include_layout_settings_appbar});
        // Id-only views get the slots 9 to 13 that the private constructor casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.distanceWrapper, 10);
        sViewsWithIds.put(R.id.warning_arrow, 11);
        sViewsWithIds.put(R.id.title2, 12);
        sViewsWithIds.put(R.id.circlesWrapper, 13);
    }
    /**
     * Bits: 0x1 is a new view model or all of its properties, 0x2 gpsTracking, 0x4 distance, 0x8
     * showDistanceWarning, 0x10 gpsCircles, 0x20 activeCount, and 0x40 the full refresh. The
     * constructor's invalidateAll call replaces the starting -1 with 0x40.
     */
    public long mDirtyFlags = -1L;
    // views
    public final IncludeLayoutSettingsAppbarBinding appBarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    // click listeners
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback11;

    public FragmentGpsSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentGpsSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the view model; the view slots must match the base constructor's
        // parameter order.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[6]
            , (MaterialButton) bindings[7]
            , (CheckBoxLayout) bindings[5]
            , (LinearLayout) bindings[13]
            , (MaterialButton) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (RelativeLayout) bindings[4]
            , (LinearLayout) bindings[10]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[12]
            , (CheckBoxLayout) bindings[1]
            , (AppCompatImageView) bindings[11]
            );
        this.distanceText.setTag(null);
        this.manageButton.setTag(null);
        this.trackingCheckBox.setTag(null);
        this.circlesButton.setTag(null);
        this.distanceValueText.setTag(null);
        this.distanceWrapper.setTag(null);
        this.appBarLayout = (IncludeLayoutSettingsAppbarBinding) bindings[8];
        if (this.appBarLayout != null) {
            setContainedBinding(this.appBarLayout);
        }
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.circlesCheckBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Listener ids: 2 handles gpsTracking, 4 gpsCircles, 5 navigation to area management, 3
        // the distance editor, and 1 navigation back.
        mCallback7 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 4);
        mCallback9 = new OnClickListener(this, 5);
        mCallback10 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x40, so this single bit refreshes every
                // view.
                mDirtyFlags = 0x40L;
        }
        appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included app bar binding shares the lifecycle owner.
        appBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false without changing the flags.
        if (BR.viewModel == variableId) {
            GpsSettingsViewModel viewModel = (GpsSettingsViewModel) variable;
            // Observation moves to the new view model, whose property notifications then arrive in
            // onFieldChange as local field 0.
            updateRegistration(0, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                // 0x1 is in every property mask, so a new view model refreshes all values but not
                // the one-time listener setup.
                mDirtyFlags |= 0x1L;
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
        // Only the view model at local id 0 is observed.
        if (localFieldId != 0) {
            return false;
        }
        // each observed property of the view model marks its own dirty bit
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
        } else if (fieldId == BR.gpsTracking) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
        } else if (fieldId == BR.distance) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
        } else if (fieldId == BR.showDistanceWarning) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
        } else if (fieldId == BR.gpsCircles) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
        } else {
            // An unknown property id returns false and leaves the flags untouched.
            if (fieldId != BR.activeCount) {
                return false;
            }
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a change during the bind sets
            // new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model is null.
        GpsSettingsViewModel viewModel = this.viewModel;
        String distanceTextActiveAreas = null;
        Distance viewModelDistance = null;
        boolean distanceBelowLimit = false;
        boolean trackingEnabled = false;
        boolean circlesEnabled = false;

        // 0x7f covers bits 0x1 through 0x40. distanceBelowLimit is true only when a 0x49 bit is
        // set, a view model exists and toMeters() is under 200; for example 150 gives true and 200
        // gives false.
        if ((dirtyFlags & 0x7fL) != 0) {
            // read viewModel.distance.toMeters() < 200
            distanceBelowLimit = (dirtyFlags & 0x49L) != 0 && viewModel != null && viewModel.getDistance().toMeters() < 200;
            if ((dirtyFlags & 0x45L) != 0 && viewModel != null) {
                    // read viewModel.distance
                    viewModelDistance = viewModel.getDistance();
            }
            // With no view model, activeCount falls back to 0, so the plural text is still
            // rewritten for a count of 0. The count is both the plural selector and the format
            // argument.
            if ((dirtyFlags & 0x61L) != 0) {
                int activeCount;
                if (viewModel != null) {
                    // read viewModel.activeCount
                    activeCount = viewModel.getActiveCount();
                } else {
                    activeCount = 0;
                }
                distanceText.getResources().getQuantityString(R.plurals.numberOfActiveAreas, activeCount, Integer.valueOf(activeCount));
                distanceTextActiveAreas = distanceText.getResources().getQuantityString(R.plurals.numberOfActiveAreas, activeCount, Integer.valueOf(activeCount));
            }
            if ((dirtyFlags & 0x43L) != 0 && viewModel != null) {
                    // read viewModel.isGpsTracking
                    trackingEnabled = viewModel.isGpsTracking();
            }
            if ((dirtyFlags & 0x51L) != 0 && viewModel != null) {
                    // read viewModel.isGpsCircles
                    circlesEnabled = viewModel.isGpsCircles();
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text is already
            // equal.
            TextViewBindingAdapter.setText(this.distanceText, distanceTextActiveAreas);
        }
        // This block runs only on a full refresh: it wires the listeners and sets the static app
        // bar logo and texts once.
        if ((dirtyFlags & 0x40L) != 0) {
            this.manageButton.setOnClickListener(mCallback9);
            this.trackingCheckBox.setOnClickListener(mCallback8);
            this.circlesButton.setOnClickListener(mCallback10);
            this.appBarLayout.setLogo(R.drawable.ic_location);
            this.appBarLayout.setNavigationClickListener(mCallback11);
            this.appBarLayout.setSubtitle(getRoot().getResources().getString(R.string.gps_settings_subtitle));
            this.appBarLayout.setTitle(getRoot().getResources().getString(R.string.gps_settings_title));
            this.circlesCheckBox.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.trackingCheckBox.setCheckboxChecked(circlesEnabled);
        }
        // A null formatted distance is shown as empty text; setTextKeepState keeps the view's
        // selection while the text changes.
        if ((dirtyFlags & 0x45L) != 0) {
            TextView distanceValueView = this.distanceValueText;
            String formattedDistance = DistanceKt.getFormattedDistance(viewModelDistance, distanceValueView.getContext());
            distanceValueView.setTextKeepState(formattedDistance == null ? "" : formattedDistance);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // Follows the 0x49 mask, so visibility is recomputed on a new view model, a full
            // refresh or a showDistanceWarning notification.
            Helpers.id.setVisibleOrGone(this.distanceWrapper, distanceBelowLimit);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.circlesCheckBox.setCheckboxChecked(trackingEnabled);
        }
        // The app bar binding runs after its setters above, in the same pass.
        executeBindingsOn(appBarLayout);
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {
        // The boxed false that is written when a setting is switched off.
        Boolean disabled = Boolean.FALSE;
        switch(sourceId) {
            case 2: {
                GpsSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    boolean tracking = viewModel.isGpsTracking();
                    ActionEvent.Location.Event.Changed changed = ActionEvent.Location.Event.Changed.INSTANCE;
                    // Switching off writes false directly. Switching on is handed to the toggle
                    // toggle, which asks for the permissions first, rather than writing true here.
                    if (tracking) {
                        viewModel.setGpsTracking(disabled);
                    } else {
                        GpsSettingsViewModelToggleGpsTrackingKt.toggleGpsTracking(viewModel);
                    }
                }
                break;
            }
            // Uses the same pattern as case 2: switching off writes false directly, and switching
            // on goes through toggleGpsCircles.
            case 4: {
                GpsSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    boolean circles = viewModel.isGpsCircles();
                    ActionEvent.Location.Event.Changed changed = ActionEvent.Location.Event.Changed.INSTANCE;
                    if (circles) {
                        viewModel.setGpsCircles(disabled);
                    } else {
                        GpsSettingsViewModelToggleGpsCirclesKt.toggleGpsCircles(viewModel);
                    }
                }
                break;
            }
            case 5: {
                // Typed as TeanityViewModel because navigate is called through that type.
                TeanityViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // The directions carry only the to_manage_gps action id and no arguments.
                    viewModel.navigate(new ActionOnlyNavDirections(R.id.to_manage_gps));
                }
                break;
            }
            case 3: {
                GpsSettingsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showEditDistance(null);
                }
                break;
            }
            case 1: {
                // Typed as AppViewModel because navigateBack is called through that type.
                AppViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.navigateBack();
                }
                break;
            }
        }
    }
}
