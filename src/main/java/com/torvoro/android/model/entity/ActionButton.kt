package com.torvoro.android.model.entity

import androidx.annotation.DrawableRes
import com.torvoro.android.ui.buttons.Pool
import com.torvoro.model.internal.ActionButton

/**
 * Resolves iconIndex through the pool, so an out-of-range index becomes the drawable id unchanged.
 */
@get:DrawableRes
val ActionButton.icon: Int
    get() = getIconByIndex(iconIndex)

// Falls back to the index itself when it lies outside the icon pool
@DrawableRes
fun getIconByIndex(
    index: Int
): Int = Pool.icons.run { if (index in 0..lastIndex) get(index) else index }
