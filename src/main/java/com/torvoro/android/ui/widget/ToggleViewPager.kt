/*
 * ViewPager whose swipe paging can be switched off at runtime through isDragEnabled, which refuses
 * both touch interception and touch handling while it is false.
 */
package com.torvoro.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ToggleViewPager : ViewPager {
    // Enable or disable paging of this view with this flag.
    var isDragEnabled = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When false, the superclass is never called, so touches go on to the child views.
        return isDragEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return isDragEnabled && super.onTouchEvent(ev)
    }
}
