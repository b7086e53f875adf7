package com.torvoro.feature.call.core

import android.net.Uri

class CallUriBuilderImpl : CallUriBuilder {
    private lateinit var number: String

    fun setNumber(number: String) = apply { this.number = number }

    /**
     * The number is appended unencoded, so "123" becomes tel:123. Set number first.
     */
    fun buildUri(): Uri {
        return Uri.parse(
        StringBuilder("tel:")
                .append(number)
                .toString()
        )
    }
}
