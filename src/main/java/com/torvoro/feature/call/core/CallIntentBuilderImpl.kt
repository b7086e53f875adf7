package com.torvoro.feature.call.core

import android.content.Intent
import android.net.Uri

class CallIntentBuilderImpl : CallIntentBuilder {
    /**
     * Set action and uri before calling buildIntent, or it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var action: CallIntentBuilder.Action
    private lateinit var uri: Uri

    fun setAction(action: CallIntentBuilder.Action) = apply { this.action = action }

    fun setUri(uri: Uri) = apply { this.uri = uri }

    fun buildIntent(): Intent {
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a non-Activity context.
        return Intent(action.intentAction)
                .setData(uri)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
