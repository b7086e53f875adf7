package com.torvoro.feature.notification

import android.app.Notification
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.lifecycle.MutableLiveData
import com.torvoro.data.EventRepository
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.event.NotificationEvent
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * The notification listener service: while the user has granted it access, each notification
 * posted by another app becomes a notification event, when the notification setting is on.
 */
class NotificationListener : NotificationListenerService(), KoinComponent {

    companion object {
        /**
         * Whether the system has connected this listener; the notification settings screen shows
         * it.
         */
        @JvmField
        val listening = MutableLiveData(false)
    }

    private val eventRepository: EventRepository by inject()

    override fun onListenerConnected() {
        super.onListenerConnected()
        listening.postValue(true)
    }

    override fun onListenerDisconnected() {
        listening.postValue(false)
        super.onListenerDisconnected()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        if (!Preferences.NotificationPreference.isNotificationEventEnabled) return
        // The app's own notifications (monitoring, alarms, pushes) are not recorded.
        if (sbn.packageName == packageName) return

        val extras = sbn.notification?.extras ?: return
        val event = NotificationEvent(
            title = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString().orEmpty(),
            body = (extras.getCharSequence(Notification.EXTRA_BIG_TEXT)
                ?: extras.getCharSequence(Notification.EXTRA_TEXT))?.toString().orEmpty(),
            packageName = sbn.packageName,
            pushedDate = Date(sbn.postTime)
        ).apply {
            eventType = ActionEvent.Notification.Event
        }

        GlobalScope.launch {
            eventRepository.saveAndSync(event).onFailure { Timber.e(it) }
        }
    }
}
