/*
 * Floating action button that never handles touches itself, leaving them unconsumed.
 */
package com.torvoro.feature.alarm.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.floatingactionbutton.FloatingActionButton

class NoTouchFAB(
    context: Context,
    attrs: AttributeSet?
) : FloatingActionButton(context, attrs, 0) {

    /**
     * Returning false lets the touch pass up to the parent.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

}
