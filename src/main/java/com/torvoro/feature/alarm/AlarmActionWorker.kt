package com.torvoro.feature.alarm

import com.torvoro.android.Helpers
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri

import androidx.core.app.NotificationCompat

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import com.torvoro.feature.alarm.ui.AlarmActivity
import com.torvoro.feature.base.work.ActionWorker
import com.torvoro.model.internal.event.AlarmEvent
import com.torvoro.model.internal.event.Event

import java.io.FileOutputStream

/**
 * Worker for the "alarm" action: shows an ongoing, insistent notification and opens AlarmActivity.
 */
class AlarmActionWorker : ActionWorker<AlarmActionWorker.Options>(Options::class.java) {

    companion object {
        // Copies the picked audio into the alarm sound file; returns the number of bytes copied
        suspend fun saveAudioSource(context: Context, uri: Uri): Long? =
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(Helpers.id.getSoundAlarmFile(context)).use { output ->
                    input.copyTo(output)
                }
            }
    }

    override val actionType: String = "alarm"

    override suspend fun perform(params: ActionWorker<Options>.Params): Event {
        val event = AlarmEvent(
            title = params.options.title,
            message = params.options.message
        )
        // Creates the alarm notification channel and returns its id
        val channelId = Helpers.id.createAlarmChannel(context)

        // The action string must match the one AlarmBroadcastReceiver checks, or Dismiss does
        // nothing.
        val muteIntent = Intent(context, AlarmBroadcastReceiver::class.java).setAction("com.torvoro.android.feature.alarm.ACTION_MUTE")
        val mutePendingIntent = PendingIntent.getBroadcast(context, 100, muteIntent, PendingIntent.FLAG_ONE_SHOT)
        val muteAction = NotificationCompat.Action.Builder(
            com.torvoro.android.R.drawable.ic_dismiss_alarm,
            "Dismiss",
            mutePendingIntent
        )
            .setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_MUTE)
            .build()

        val fullScreenIntent =
            PendingIntent.getActivity(
                context,
                10,
                Intent(context, AlarmActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("extra_title", event.title)
                    .putExtra("extra_message", event.message),
                PendingIntent.FLAG_UPDATE_CURRENT
            )

        // Vibration pattern alternates pause and vibrate in ms, starting with a pause: 15×200 +
        // 3×400 = 4200 ms per cycle. The notification is ongoing and not auto-cancelled, so only
        // cancel(2000) removes it.
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(com.torvoro.android.R.drawable.ic_launcher)
            .setContentTitle(event.title)
            .setContentText(event.message)
            .setVibrate(
                longArrayOf(
                    200,
                    200,
                    200,
                    200,
                    200,
                    200,
                    200,
                    400,
                    200,
                    400,
                    200,
                    400,
                    200,
                    200,
                    200,
                    200,
                    200,
                    200
                )
            )
            .setLights(Color.RED, 100, 100)
            .setColorized(true)
            // Uri of the stored alarm sound file
            .setSound(Helpers.id.getFileUri(Helpers.id.getSoundAlarmFile(context), context))
            .setAutoCancel(false)
            .setOngoing(true)
            .setFullScreenIntent(fullScreenIntent, true)
            .setUsesChronometer(true)
            .addAction(muteAction)
            .build()

        // Insistent makes the sound repeat until the notification is cancelled or the shade is
        // opened.
        notification.flags = notification.flags or NotificationCompat.FLAG_INSISTENT

        // Raises the notification stream to its maximum without showing volume UI (flags 0).
        val audioManager = context.getSystemService(AudioManager::class.java)
        audioManager?.setStreamVolume(
            AudioManager.STREAM_NOTIFICATION,
            audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION),
            0
        )
        val notificationManager =
            context.getSystemService(NotificationManager::class.java)
        // Id 2000 must match the id AlarmBroadcastReceiver cancels.
        notificationManager?.notify(
            2000,
            notification
        )
        // Opens AlarmActivity at once; the PendingIntent stays usable for the full-screen intent.
        fullScreenIntent.send()
        return event
    }


    /**
     * Both fields are required JSON properties.
     */
    data class Options @JsonCreator constructor(
        @JsonProperty("title") val title: String,
        @JsonProperty("message") val message: String
    )
}
