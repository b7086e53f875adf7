/*
 * Exposes the app version name, read from the package manager on every access, or empty when
 * absent.
 */
package com.torvoro.android

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object AppConstants : KoinComponent {

    @JvmStatic
    val versionName: String get() {
        val context = get<Context>()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}
