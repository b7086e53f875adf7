package com.rallemex.teanity.util

import android.content.res.Resources
import androidx.annotation.StringRes

/**
 * Text a view model can hand to a view before any Resources are at hand: either a string
 * resource or a ready char sequence. The view turns it into a CharSequence with [resolve].
 */
sealed class Text {

    abstract fun resolve(resources: Resources): CharSequence

    data class Resource(@StringRes val res: Int) : Text() {
        override fun resolve(resources: Resources): CharSequence = resources.getText(res)
    }

    data class Sequence(val text: CharSequence) : Text() {
        override fun resolve(resources: Resources): CharSequence = text
    }
}
