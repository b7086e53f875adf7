package com.torvoro.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.torvoro.data.sync.Sync
import com.torvoro.feature.photo.markSyncable
import com.torvoro.model.definition.ActionEvent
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
import com.torvoro.persistence.dao.CommonDao
import com.torvoro.persistence.dao.GpsCircleDao
import com.torvoro.persistence.dao.ImplicitDao

class EventRepositoryImpl(
    private val implicitDao: ImplicitDao,
    private val circles: GpsCircleDao,
    private val sync: Sync,
    private val commonDao: CommonDao
) : EventRepository {
    /**
     * An action counts as processed whenever an event row carries its id.
     */
    override suspend fun isActionProcessed(actionId: Int): Boolean = commonDao.existsById(actionId)

    override suspend fun <E : Event> save(event: E): Result<Long> {
        return runCatching {
            return implicitDao.getDao(event.javaClass)!!
                .insert(event).let { Result.success(it) }
        }
    }

    /**
     * All [getAllEvents], [observeAllEvents], [getEventsLive], [getPendingEvents] returned list
     * must be typed to they correct event type.
     */
    override suspend fun getAllEvents(): List<Event> = commonDao.getAllEvents().requireTyped()

    override suspend fun getPendingEvents(): List<Event> = commonDao.getRecentEvents().requireTyped()

    override fun observeAllEvents(): LiveData<List<Event>> = commonDao.observeAllEvents()
        .switchMap {
            liveData {
                emit(it.requireTyped())
            }
        }

    override fun getEventsLive(): LiveData<List<Event>> = commonDao.observeRecentEvents()
        .switchMap {
            liveData {
                emit(it.requireTyped())
            }
        }

    override suspend fun <E : Event> delete(event: E): Result<Unit> {
        return runCatching { implicitDao.delete(event) }
    }

    override suspend fun <E : Event> delete(events: Collection<E>): Result<Unit> {
        return runCatching { implicitDao.delete(events) }
    }

    /**
     *  HELPER METHODS
     */

    suspend fun List<Event>.requireTyped(): List<Event> {
        // Rows whose typed lookup finds nothing are dropped, so the result can be shorter than the
        // stub list. Surviving events keep the stub order.
        return mapNotNull { stub ->
            val correctType: Class<out Event> = with(stub.eventType) {
                // Every new ActionEvent value needs a branch here, otherwise its stubs cannot be
                // resolved to a concrete class.
                when (this) {
                    ActionEvent.Photo.Action.Save,
                    ActionEvent.Photo.Action.Take,
                    ActionEvent.Photo.Event -> PhotoTakenEvent::class.java
                    ActionEvent.Location.Event.Changed,
                    ActionEvent.Location.Event.Geofence.Enter,
                    ActionEvent.Location.Event.Geofence.Exit -> GpsEvent::class.java
                    ActionEvent.Call.Action.Outgoing.Prepare,
                    ActionEvent.Call.Action.Incoming.Start,
                    ActionEvent.Call.Action.Incoming.Dismiss,
                    ActionEvent.Call.Action.Outgoing.Start,
                    ActionEvent.Call.Event.Incoming.Complete,
                    ActionEvent.Call.Event.Incoming.Start,
                    ActionEvent.Call.Event.Outgoing.Complete,
                    ActionEvent.Call.Event.Outgoing.Start -> CallEvent::class.java
                    ActionEvent.Wifi.Action.Disable,
                    ActionEvent.Wifi.Action.Enable,
                    ActionEvent.Wifi.Event.Disconnected,
                    ActionEvent.Wifi.Event.Connected -> WifiEvent::class.java
                    ActionEvent.Sms.Action,
                    ActionEvent.Sms.Event.Incoming,
                    ActionEvent.Sms.Event.Outgoing,
                    ActionEvent.Sms.Event.Outgoing.Delivered,
                    ActionEvent.Sms.Event.Outgoing.Sent -> SmsEvent::class.java
                    ActionEvent.Bluetooth.Action.Disable,
                    ActionEvent.Bluetooth.Action.Enable,
                    ActionEvent.Bluetooth.Event.Disabled,
                    ActionEvent.Bluetooth.Event.Enabled -> SimpleEvent::class.java
                    ActionEvent.Bluetooth.Event.Connected,
                    ActionEvent.Bluetooth.Event.Disconnected -> BluetoothEvent::class.java
                    ActionEvent.Button.Event -> ActionButtonEvent::class.java
                    ActionEvent.Web.Action.Open,
                    ActionEvent.Web.Action.Close -> WebEvent::class.java
                    ActionEvent.Ringmode.Action -> RingmodeEvent::class.java
                    ActionEvent.Barcode.Event -> BarcodeEvent::class.java
                    ActionEvent.Notification.Action,
                    ActionEvent.Notification.Event -> NotificationEvent::class.java
                    ActionEvent.Share.Event -> ShareEvent::class.java
                    ActionEvent.Stats.Action,
                    ActionEvent.Stats.Event -> StatsEvent::class.java
                    ActionEvent.Alarm.Action -> AlarmEvent::class.java
                    // Invalid entries are looked up through the base Event DAO.
                    ActionEvent.Invalid -> Event::class.java
                }
            }

            // The stub only supplies id and eventType. The full row is re-read through the DAO for
            // its concrete class, and a missing DAO throws a NullPointerException.
            implicitDao.getDao(correctType)!!
                .findById(stub.id)
                .apply {
                    if (this is GpsEvent) {
                        // The circle is assigned even when circleId is null, which resets
                        // gpsCircle to null instead of keeping a stale value.
                        circleId?.let { circles.findGpsCircleById(it) }
                            .also { this.gpsCircle = it }
                    }
                }
        }
    }

    /** CONVENIENCE METHODS **/

    override suspend fun <E : Event> saveAndSync(event: E, syncable: Boolean): Result<Long> {
        // The sync flag changes only after a successful save, so a failed save leaves the sync
        // setting untouched.
        return save(event).onSuccess {
            sync.setSyncEnabled(syncable)
        }
    }

    suspend fun <E : Event> setSyncable(event: E): Result<Long> {
        // flag the event for syncing before it is stored
        markSyncable(event, true)
        return save(event)
    }

    override suspend fun <E : Event> setSyncable(events: Collection<E>): Result<List<Long>> {
        // Events are saved one by one. A failure does not stop later saves, and earlier ones stay
        // stored.
        val results = events.map { setSyncable(it) }
        return when {
            // Any single failure turns the whole batch into one IllegalStateException, losing the
            // original cause and the ids already saved.
            results.any { it.isFailure } -> Result.failure(IllegalStateException())
            else -> results.map { it.getOrThrow() }.let { Result.success(it) }
        }
    }

    override suspend fun <E : Event> saveAndSync(event: E): Result<Long> {
        // This overload always passes false, so a plain (not forced) sync follows the save.
        return saveAndSync(event, false)
    }

}
