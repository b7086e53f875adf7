/*
 * Forwards every stage of a text change to a data-binding InverseBindingListener, so a two-way
 * bound text value is read back from the view.
 */
package com.torvoro.android.util

import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.InverseBindingListener

class InverseTextWatcher(
    private val listener: InverseBindingListener
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        listener.onChange()
    }

    /**
     * Also fires before the edit, so one edit notifies the listener three times.
     */
    override fun beforeTextChanged(editable: CharSequence?, start: Int, before: Int, after: Int) {
        listener.onChange()
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, after: Int) {
        listener.onChange()
    }
}
