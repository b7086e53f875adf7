/*
 * Abstract binding base for the color list screen: it exposes the RecyclerView passed in by a
 * subclass constructor and holds the EditButtonsViewModel that the subclass reads when binding.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvoro.android.ui.buttons.edit.EditButtonsViewModel;

public abstract class ActivityButtonColorBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView colorsList;

    /**
     * A plain field that starts null and is assigned by the subclass's setVariable.
     */
    public EditButtonsViewModel mViewModel;

    public ActivityButtonColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView colorsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorsList = colorsList;
    }

}
