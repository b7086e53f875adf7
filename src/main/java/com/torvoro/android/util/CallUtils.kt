package com.torvoro.android.util

import android.content.Context
import com.torvoro.model.Preferences

/**
 * Holds the application context for the call triggers and actions, and gives access to their
 * preferences.
 */
class CallUtils(val context: Context) {

    companion object {

        /**
         * Read through on every access, so changes to Preferences are always seen.
         */
        @JvmStatic
        val callPreference: Preferences.CallPreference
            get() = Preferences.callPreference
    }
}
