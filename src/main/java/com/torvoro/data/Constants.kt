/*
 * Holds the fixed web endpoints and the shortcut intent action in one app-wide object.
 */
package com.torvoro.data

import android.net.Uri

object Constants {
    val supportUrl: Uri = Uri.parse("https://support.vendor.example/hc/en-us/articles/360019584834")
    const val apiUrl = "https://www.vendor.example/api/gw/"
    const val gatewayHost = "gateway.vendor.example"
    const val websiteUrl = "https://www.vendor.example"
    const val apkUrl = "https://android.vendor.example/app.apk"

    /**
     * Unlike the constants above, this is a var, so any code can reassign it at runtime.
     */
    var buttonShortcutAction = "com.torvoro.android.BUTTON_SHORTCUT"

}
