package com.torvoro.feature.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.torvoro.android.Helpers
import com.torvoro.android.R
import com.torvoro.data.EventRepository
import com.torvoro.data.sync.Sync
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.event.NotificationEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Handles the data of a push message: a message with a title or body is stored as a notification
 * event and shown in the messaging channel; every push then starts a sync, so actions waiting on
 * the server are fetched.
 */
class NotificationDispatcher(
    private val events: EventRepository,
    private val sync: Sync
) {

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"
        const val KEY_ACTION = "action"
        const val KEY_URL = "url"
        const val KEY_IMAGE = "image"
    }

    /**
     * Returns at once; the message is handled in a coroutine.
     */
    fun processNotificationAsync(context: Context, data: Map<String, String>) {
        GlobalScope.launch {
            runCatching { processNotification(context, data) }.onFailure { Timber.e(it) }
        }
    }

    suspend fun processNotification(context: Context, data: Map<String, String>) {
        val title = data[KEY_TITLE].orEmpty()
        val body = data[KEY_BODY].orEmpty()
        if (title.isNotBlank() || body.isNotBlank()) {
            val event = NotificationEvent(
                title = title,
                body = body,
                action = data[KEY_ACTION].orEmpty(),
                url = data[KEY_URL].orEmpty(),
                imageUrl = data[KEY_IMAGE].orEmpty(),
                packageName = context.packageName
            ).apply {
                eventType = ActionEvent.Notification.Action
                // Pushed by the server, so there is nothing to upload.
                uploadDate = System.currentTimeMillis()
            }
            events.save(event).getOrThrow()
            show(context, event)
        }
        sync.performSync()
    }

    private fun show(context: Context, event: NotificationEvent) {
        val channelId = Helpers.id.createMessagingChannel(context)
        // A link opens in the browser; otherwise the app opens.
        val intent = if (event.url.isNotBlank()) {
            Intent(Intent.ACTION_VIEW, Uri.parse(event.url))
        } else {
            context.packageManager.getLaunchIntentForPackage(context.packageName)
        }?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val notificationId = Preferences.Config.notificationId + 1
        Preferences.Config.notificationId = notificationId
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(event.title)
            .setContentText(event.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(event.body))
            .setAutoCancel(true)
            .setContentIntent(intent?.let {
                PendingIntent.getActivity(context, notificationId, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            })
            .build()
        NotificationManagerCompat.from(context).notify(notificationId, notification)
    }
}
