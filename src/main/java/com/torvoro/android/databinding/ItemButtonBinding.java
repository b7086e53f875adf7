/*
 * Declares the views and the two variables of a button row: primary and secondary MaterialButtons,
 * an icon, a label and a subtitle. A concrete subclass locates these views and passes them to the
 * constructor, which assigns each final field once. The content provider and the action listener
 * are kept in public fields, and their setters are left abstract for that subclass.
 */
package com.torvoro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torvoro.android.ui.buttons.ButtonActionListener;
import com.torvoro.android.ui.buttons.ButtonContentProvider;

public abstract class ItemButtonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView labelView;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final AppCompatTextView subtitleView;

    public ButtonContentProvider mContentProvider;

    public ButtonActionListener mActionListener;

    public ItemButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton primaryButton, MaterialButton secondaryButton,
        AppCompatImageView iconView, AppCompatTextView labelView,
        AppCompatTextView subtitleView) {
        // Passes the count of observed local fields up to ViewDataBinding, which uses it to size
        // its observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.labelView = labelView;
        this.subtitleView = subtitleView;
    }

    public abstract void setContentProvider(@Nullable ButtonContentProvider contentProvider);

    public abstract void setActionListener(@Nullable ButtonActionListener actionListener);

}
