package com.torvoro.persistence.dao

import android.content.Context
import com.torvoro.model.internal.event.ActionButtonEvent
import com.torvoro.model.internal.event.AlarmEvent
import com.torvoro.model.internal.event.BarcodeEvent
import com.torvoro.model.internal.event.BluetoothEvent
import com.torvoro.model.internal.event.CallEvent
import com.torvoro.model.internal.event.Event
import com.torvoro.model.internal.event.GpsEvent
import com.torvoro.model.internal.event.NotificationEvent
import com.torvoro.model.internal.event.PhotoTakenEvent
import com.torvoro.model.internal.event.RingmodeEvent
import com.torvoro.model.internal.event.ShareEvent
import com.torvoro.model.internal.event.SimpleEvent
import com.torvoro.model.internal.event.SmsEvent
import com.torvoro.model.internal.event.StatsEvent
import com.torvoro.model.internal.event.WebEvent
import com.torvoro.model.internal.event.WifiEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Routes events to the DAO registered for their exact runtime class, and runs each event's
 * onDelete hook after deleting it.
 */
class ImplicitDao(
    actionButtonEventDao: ActionButtonEventDao,
    bluetoothEventDao: BluetoothEventDao,
    callEventDao: CallEventDao,
    gpsEventDao: GpsEventDao,
    photoTakenEventDao: PhotoTakenEventDao,
    ringmodeEventDao: RingmodeEventDao,
    simpleEventDao: SimpleEventDao,
    smsEventDao: SmsEventDao,
    webEventDao: WebEventDao,
    wifiEventDao: WifiEventDao,
    barcodeEventDao: BarcodeEventDao,
    notificationEventDao: NotificationEventDao,
    shareEventDao: ShareEventDao,
    statsEventDao: StatsEventDao,
    alarmEventDao: AlarmEventDao
) : KoinComponent {
    /**
     * Lookup matches classes exactly, so a subclass of a listed event type finds no DAO.
     */
    private val daoByEventType: HashMap<Class<out Event>, BaseEventDao<out Event>> = hashMapOf(
            ActionButtonEvent::class.java to actionButtonEventDao,
            BluetoothEvent::class.java to bluetoothEventDao,
            CallEvent::class.java to callEventDao,
            GpsEvent::class.java to gpsEventDao,
            PhotoTakenEvent::class.java to photoTakenEventDao,
            RingmodeEvent::class.java to ringmodeEventDao,
            SimpleEvent::class.java to simpleEventDao,
            SmsEvent::class.java to smsEventDao,
            WebEvent::class.java to webEventDao,
            WifiEvent::class.java to wifiEventDao,
            BarcodeEvent::class.java to barcodeEventDao,
            NotificationEvent::class.java to notificationEventDao,
            ShareEvent::class.java to shareEventDao,
            StatsEvent::class.java to statsEventDao,
            AlarmEvent::class.java to alarmEventDao
    )

    @Suppress("UNCHECKED_CAST")
    fun <I : Event> getDao(eventType: Class<out I>) = daoByEventType[eventType] as? BaseEventDao<I>

    suspend fun <I : Event> delete(event: I) {
        // An unmapped event class throws NullPointerException here. onDelete runs only after the
        // DAO delete has returned without error.
        getDao(event.javaClass)!!.delete(event)
        event.onDelete(get<Context>())
    }

    /**
     * Events are deleted one at a time without a shared transaction. A failure stops the loop, and
     * earlier events stay deleted.
     */
    suspend fun <I : Event> delete(events: Collection<I>) {
        for (event in events) {
            delete(event)
        }
    }

}
