/*
 * Wraps a context together with the NotificationManagerCompat obtained from that same context.
 */
package com.torvoro.feature.base.permission

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class PermissionNotificationDispatcher(
    val context: Context
) {

    val notificationManager = NotificationManagerCompat.from(context)
}
