package com.torvoro.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.torvoro.android.ui.buttons.ButtonsViewModel;

/**
 * Base binding for the buttons layout. Generated subclasses pass in the located views and bind
 * mViewModel.
 */
public abstract class FragmentButtonsBinding extends ViewDataBinding {
    public final ItemButtonBinding itemButton;
    public final AppCompatTextView textView;
    public final Toolbar toolbar;
    public final ConstraintLayout constraintLayout;
    public final RecyclerView recyclerView;
    public final MaterialButton button;
    public ButtonsViewModel mViewModel;

    /**
     * i is passed to ViewDataBinding as the number of observed local fields. The textView field
     * comes from the third parameter, not the second, and only six of the ten views are kept.
     */
    public FragmentButtonsBinding(Object obj, View view, int i, ItemButtonBinding itemButtonBinding, AppCompatTextView appCompatTextView, AppCompatTextView textView, Toolbar toolbar, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, Barrier barrier, RecyclerView recyclerView, MaterialButton materialButton, AppCompatTextView lastTextView) {
        super(obj, view, i);
        this.itemButton = itemButtonBinding;
        this.textView = textView;
        this.toolbar = toolbar;
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.button = materialButton;
    }
}
