package com.torvoro.feature.alarm

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class AlarmBroadcastReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * Cancels notification 2000 posted by AlarmActionWorker; uses the injected Context if the
     * system passes none.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "com.torvoro.android.feature.alarm.ACTION_MUTE" -> (context ?: get<Context>())
                .getSystemService(NotificationManager::class.java)
                ?.cancel(2000)
        }
    }
}
