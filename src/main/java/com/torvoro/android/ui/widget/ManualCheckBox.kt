package com.torvoro.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * Check box that never toggles itself: a tap is handled by the row around it, and the state only
 * changes through isChecked, set by the binding from the view model's (possibly vetoed) value.
 */
class ManualCheckBox : MaterialCheckBox {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun toggle() {
        // The owner decides; see the class comment.
    }
}
