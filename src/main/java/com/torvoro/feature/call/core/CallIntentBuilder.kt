package com.torvoro.feature.call.core

import android.content.Intent.ACTION_CALL
import android.content.Intent.ACTION_DIAL

/**
 * Maps each action to its Intent action. CALL places the call directly, while DIAL only opens the
 * dialer.
 */
interface CallIntentBuilder {
    enum class Action(val intentAction: String) {
        CALL(ACTION_CALL),
        DIAL(ACTION_DIAL)
    }
}
