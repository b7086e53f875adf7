/*
 * Concrete binding for the settings item layout. The constructor maps the root ConstraintLayout
 * and four views found by id, hands them to ViewSettingsItemBinding, stores this binding on the
 * view and requests a first rebind. The layout has no variables or observed fields, so
 * executeBindings only clears dirtyFlags and setVariable stores nothing.
 */
package com.torvoro.feature.ui.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.torvoro.android.R;

public class ViewSettingsItemBindingImpl extends ViewSettingsItemBinding  {



    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, which
     * is why five slots are requested.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_item_icon, 1);
        sViewsWithIds.put(R.id.settings_item_title, 2);
        sViewsWithIds.put(R.id.settings_item_detail, 3);
        sViewsWithIds.put(R.id.settings_item_action, 4);
    }

    public ViewSettingsItemBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, null, sViewsWithIds));
    }

    // The bound views are mapped once, before the super constructor runs.
    private ViewSettingsItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 4 (action) comes first, then 3 (detail), 1 (icon) and 2 (title), matching the
        // parent constructor's parameter order. Swapping an image cast with a text cast throws
        // ClassCastException. Swapping detail and title binds the wrong text view without any
        // error.
        super(component, view, 0, (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // The binding is stored under the R.id.dataBinding key, separate from the plain tag
        // cleared just above.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Reports true for every id, even though the value is dropped.
        return variableSet;
    }


}
