package com.torvoro.android.ui.buttons

import androidx.databinding.Observable
import com.torvoro.model.internal.ActionButton

/**
 * Observable wrapper around one ActionButton, so bound views can follow changes to it.
 */
interface ButtonContentProvider : Observable {

	val item: ActionButton

}
