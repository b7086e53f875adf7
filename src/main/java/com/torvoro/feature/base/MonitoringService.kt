package com.torvoro.feature.base

import com.torvoro.android.Helpers
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.SystemClock

import androidx.core.app.NotificationCompat

import com.torvoro.android.R
import com.torvoro.feature.base.monitor.MonitorDelegate

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class MonitoringService: Service(), KoinComponent {

    /**
     * Resolved from Koin on first use, not at construction; synchronized so concurrent first reads
     * share one instance.
     */
    private val monitorLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<MonitorDelegate>() }
    private var notificationBuilder: NotificationCompat.Builder? = null

    companion object {
        /**
         * Held in the companion, so it outlives one service instance; each onCreate replaces it.
         */
        private var monitorJob: Job? = null
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MonitoringService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Every minute the alarm is pushed two minutes ahead; the same PendingIntent replaces the
        // earlier alarm, so a restart fires only if this loop stops for over two minutes.
        monitorJob = GlobalScope.launch {
            while (isActive) {
                delay(60_000)
                scheduleRestart(120_000)
            }
        }
    }

    private fun scheduleRestart(delay: Long) {
        val restartService = Intent(this, MonitoringService::class.java)
        val restartServicePI = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent.getForegroundService(this, 1, restartService, 0)
        } else {
            PendingIntent.getService(this, 1, restartService, 0)
        }
        // ELAPSED_REALTIME_WAKEUP keeps counting through deep sleep and wakes the device.
        getSystemService(AlarmManager::class.java)?.set(
            AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay, restartServicePI
        )
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        monitor.close()
        monitorJob?.cancel()
        // Same id as startForeground, so the ongoing notification is removed.
        getSystemService(NotificationManager::class.java)?.cancel(2)
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // Removing the task schedules a restart ten minutes later.
        scheduleRestart(600_000)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (notificationBuilder == null) {
            notificationBuilder = createMonitoringNotification("SMS_SEND_CHANNEL_3")
        }
        // Runs on every start, since startForegroundService requires startForeground soon after.
        startForeground(2, notificationBuilder!!.build())

        monitor.count
        val messages = monitor.messages
        val messagesCount = messages.size
        notificationBuilder?.let {
            it.setContentText(getString(R.string.settings_monitoring_running, messagesCount))
            it.setStyle(NotificationCompat.BigTextStyle().bigText(messages.joinToString()))
            val notification: Notification? = it.build()
            if (notification != null) {
                getSystemService(NotificationManager::class.java)?.notify(2, notification)
            }
        }

        return if (messagesCount > 0) {
            START_STICKY
        } else {
            // With nothing queued, stop for this start id only; a newer start request keeps the
            // service alive.
            stopSelf(startId)
            START_NOT_STICKY
        }
    }

    private fun createMonitoringNotification(channelId: String): NotificationCompat.Builder {
        Helpers.id.createServicesChannel(this)
        return NotificationCompat.Builder(this, channelId).also {
            it.setOngoing(true)
            it.setContentText("Monitor is starting up...")
            it.setSmallIcon(R.drawable.ic_notification)
            it.setVibrate(longArrayOf(0L))
            it.setPriority(NotificationCompat.PRIORITY_MIN)
            it.setSilent(true)
            it.setOnlyAlertOnce(true)
        }
    }

    private val monitor by monitorLazy
}
