/*
 * Shows a notification when the system reports a finished download whose id matches the APK
 * download id kept in preferences. Other actions, a missing download id and other ids are ignored
 * without any notice. Tapping the notification opens the system list of downloads.
 */
package com.torvoro.android.model.apkdownloader

import android.app.DownloadManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.torvoro.android.Helpers
import com.torvoro.android.R
import com.torvoro.model.Preferences
import org.koin.core.component.KoinComponent

class DownloadManagerReceiver : BroadcastReceiver(), KoinComponent {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The system may pass nulls to a receiver, so processing stops without them.
        if (context == null || intent == null) return

        when (intent.action) {
            DownloadManager.ACTION_DOWNLOAD_COMPLETE -> {
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                // -1 is the default returned when the extra is absent, so it means no download id
                // was sent.
                if (downloadId == -1L) return

                val downloadedApkId = Preferences.config.apkDownloadId
                if (downloadId == downloadedApkId) {

                    Helpers.id.createAppInfoChannel(context)

                    val builder = NotificationCompat.Builder(context, "APP_INFO_CHANNEL")
                        .setSmallIcon(R.drawable.torvoro_notification_icon)
                        .setContentTitle(context.getString(R.string.notification_apk_downloaded_title))
                        .setContentText(context.getString(R.string.notification_apk_downloaded_description))
                        .setColor(ContextCompat.getColor(context, R.color.color_notification))
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setAutoCancel(true)
                        .setOngoing(true)
                    builder.setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            0,
                            Intent(DownloadManager.ACTION_VIEW_DOWNLOADS),
                            0
                        )
                    )
                    val notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

                    // The fixed id 99997 makes a later completion replace the earlier notification
                    // instead of adding another.
                    notificationManager?.notify(99997, builder.build())
                }
            }
        }
    }
}
