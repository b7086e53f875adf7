package com.torvoro.feature.base.work

import com.torvoro.android.Helpers
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.torvoro.android.R
import com.torvoro.data.EventRepository
import com.torvoro.feature.base.permission.PermissionActivity
import com.torvoro.feature.base.permission.PermissionNotificationDispatcher
import com.torvoro.model.internal.event.Event
import com.torvoro.network.gateway.Action
import com.rallemex.teanity.component.CompoundUseCase
import java.io.IOException
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

abstract class ActionWorker<T>(
    private val workClass: Class<T>
) : CompoundUseCase<Any?, Boolean>(), KoinComponent {
    // ActionWorkers keeps one instance of each worker for good, so these come from the Koin that
    // runs at the time of use rather than the one of the first use.
    protected val context: Context get() = get()
    private val permissionDispatcher: com.torvoro.feature.base.permission.PermissionNotificationDispatcher get() = get()
    private val eventRepository: EventRepository get() = get()

    suspend fun invokeAction(data: T, actionId: Int): Result<Boolean> = invoke(Params(actionId, data))

    suspend fun processAction(action: Action): Result<Boolean> {
        return invokeAction(action.fromJson(workClass), action.id)
    }

    override suspend fun execute(arg: Any?): Boolean {
        // Every call comes through invokeAction, which always passes a Params.
        return runAction(arg as ActionWorker<T>.Params)
    }

    open suspend fun onProcessed(event: Event) {}

    private suspend fun runAction(data: Params): Boolean {
        // A repeated action id counts as success and is not performed again.
        if (eventRepository.isActionProcessed(data.actionId)) {
            Timber.tag("Network").i("• Action with the same id and type has already been processed, it will be skipped.")
            return true
        }
        if (!Helpers.id.hasPermissions(context, requiredPermissions)) {
            // Notify the user about the permissions that are still missing
            val permissionArray = requiredPermissions.toTypedArray()
            val permissionsText = permissionArray.joinToString("\n")
            val style = NotificationCompat.BigTextStyle().bigText(permissionsText)
            val notificationContext = permissionDispatcher.context
            // Notification channels exist only from API 26. The channel is created once and
            // reused.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                permissionDispatcher.notificationManager.getNotificationChannel("permissions") == null
            ) {
                val channel = NotificationChannel("permissions", "Permissions", NotificationManager.IMPORTANCE_HIGH)
                permissionDispatcher.notificationManager.createNotificationChannel(channel)
            }
            // Null when every listed permission passes the check, so the notification then has no
            // content intent and tapping it only dismisses it.
            val missingPermissions = permissionArray
                .filter { !Helpers.id.hasPermissions(notificationContext, it) }
                .toTypedArray()
                .takeIf { it.isNotEmpty() }
            val notification: Notification = NotificationCompat.Builder(notificationContext, "permissions")
                .setStyle(style)
                .setContentTitle("Some of your actions or events require additional permissions:")
                .setContentIntent(missingPermissions?.let {
                    PendingIntent.getActivity(
                        notificationContext,
                        100,
                        Intent(notificationContext, PermissionActivity::class.java)
                            .putExtra("permissions", it)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                        PendingIntent.FLAG_ONE_SHOT
                    )
                })
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setColor(Color.RED)
                .build()
            permissionDispatcher.notificationManager.notify(notification.hashCode(), notification)
            // False reports the action as not done until the permissions are granted.
            return false
        }
        var event: Event
        try {
            event = perform(data)
        } catch (e: Throwable) {
            Timber.e(e)
            return false
        }

        event.uploadDate = System.currentTimeMillis()
        // Throws if the repository fails. This call sits outside the try blocks, so the failure
        // leaves runAction. The stored id is set before onProcessed so subclasses see it.
        event.id = saveEvent(event)

        try {
            onProcessed(event)
        } catch (e: Throwable) {
            Timber.e(e)
            return false
        }

        return true
    }

    @Throws(PendingIntent.CanceledException::class, IOException::class)
    abstract suspend fun perform(parameters: Params): Event

    abstract val actionType: String

    open val isEnabled: Boolean
        get() = true

    open val requiredPermissions: List<String>
        get() = emptyList()

    private suspend fun saveEvent(event: Event): Long = eventRepository.save(event).getOrThrow()

    inner class Params(val actionId: Int, private val rawData: Any?) {
        // Throws if no data was given. The cast to T is unchecked.
        val options: T get() = requireNotNull(rawData) as T
    }
}
