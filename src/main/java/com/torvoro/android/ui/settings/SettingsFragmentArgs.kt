/*
 * Reads the settings screen's navigation argument from a Bundle; isFirstTime falls back to false
 * when the key is absent, so an empty bundle gives SettingsFragmentArgs(false).
 */
package com.torvoro.android.ui.settings

import android.os.Bundle

data class SettingsFragmentArgs(
	val isFirstTime: Boolean = false
) {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
			bundle.classLoader = SettingsFragmentArgs::class.java.classLoader
			val __isFirstTime : Boolean
			if (bundle.containsKey("isFirstTime")) {
				__isFirstTime = bundle.getBoolean("isFirstTime")
			} else {
				__isFirstTime = false
			}
			return SettingsFragmentArgs(__isFirstTime)
		}
	}
}
