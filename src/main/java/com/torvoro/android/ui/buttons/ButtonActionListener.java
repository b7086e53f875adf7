/*
 * Declares click, long-click and selection callbacks for a ButtonContentProvider item plus an
 * isSelectable check; implementers must also meet the Observable contract.
 */
package com.torvoro.android.ui.buttons;

import androidx.databinding.Observable;

public interface ButtonActionListener extends Observable {

    boolean isSelectable();

    void onItemSelected(ButtonContentProvider item);

    void onItemLongClick(ButtonContentProvider item);

    void onItemClick(ButtonContentProvider item);

}
