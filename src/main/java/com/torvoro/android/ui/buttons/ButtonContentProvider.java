package com.torvoro.android.ui.buttons;

import androidx.databinding.Observable;

import com.torvoro.model.internal.ActionButton;

/**
 * Observable wrapper around one ActionButton, so bound views can follow changes to it.
 */
public interface ButtonContentProvider extends Observable {

	ActionButton getItem();

}
