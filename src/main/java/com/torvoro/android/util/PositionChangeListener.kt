/*
 * Page-change listener that tells data binding to read a ViewPager's position again only when the
 * scroll state changes; scroll and selection callbacks are ignored.
 */
package com.torvoro.android.util

import androidx.databinding.InverseBindingListener
import androidx.viewpager.widget.ViewPager

class PositionChangeListener(private val listener: InverseBindingListener) :
    ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        listener.onChange()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}
}
