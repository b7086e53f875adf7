/*
 * Holds the view references and the ButtonsViewModel slot for a buttons screen binding; a concrete
 * subclass passes the views in through the constructor, which stores them in final fields.
 */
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

public abstract class FragmentButtonsBinding extends ViewDataBinding {
    /**
     * Binding of an included item layout rather than a plain view.
     */
    public final ItemButtonBinding fakeButton;
    public final AppCompatTextView helpText;
    public final Toolbar buttonsToolbar;
    public final ConstraintLayout bottomLayout;
    public final AppCompatImageView dragGuide;
    public final RecyclerView settingsButtonsContent;
    public final MaterialButton helpButton;
    /**
     * The constructor does not set it, so it stays null until assigned elsewhere.
     */
    public ButtonsViewModel mViewModel;

    /**
     * i is passed to ViewDataBinding as the number of observed local fields. The helpText field
     * comes from the third parameter, not the second, and only seven of the ten views are kept.
     */
    public FragmentButtonsBinding(Object obj, View view, int i, ItemButtonBinding itemButtonBinding, AppCompatTextView appCompatTextView, AppCompatTextView textView, Toolbar toolbar, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, Barrier barrier, RecyclerView recyclerView, MaterialButton materialButton, AppCompatTextView lastTextView) {
        super(obj, view, i);
        this.fakeButton = itemButtonBinding;
        this.helpText = textView;
        this.buttonsToolbar = toolbar;
        this.bottomLayout = constraintLayout;
        this.dragGuide = appCompatImageView;
        this.settingsButtonsContent = recyclerView;
        // Every stored field is final, so the views cannot be swapped after construction.
        this.helpButton = materialButton;
    }
}
