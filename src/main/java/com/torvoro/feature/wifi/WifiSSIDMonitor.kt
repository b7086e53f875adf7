/*
 * Turns Wi-Fi availability callbacks from WifiManagerFacade into connected and disconnected
 * WifiEvent records saved through EventRepository. start registers this object as the callback and
 * close unregisters it, and isRunning follows those two calls. onAvailable stores the current SSID
 * in Preferences so that a later onUnavailable, which receives no SSID, can name the network. Both
 * paths go through recordEvent, which drops a repeat of the last accepted event, and then save on
 * GlobalScope, so a callback returns before the write finishes.
 */
package com.torvoro.feature.wifi

import android.content.Context
import com.torvoro.android.R
import com.torvoro.data.EventRepository
import com.torvoro.feature.base.monitor.Monitor
import com.torvoro.feature.wifi.tool.WifiManagerFacade
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import com.torvoro.model.internal.event.WifiEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import timber.log.Timber

class WifiSSIDMonitor : WifiManagerFacade.AvailabilityCallback, Monitor {
    /**
     * Resolved lazily from the global Koin context through Injector, so Koin must be started
     * before the first callback or logs read.
     */
    private val context: Context by Injector.inject()

    private val eventRepository: EventRepository by Injector.inject()

    private val wifiManager: WifiManagerFacade by Injector.inject()

    @Volatile
    override var isRunning = false
        private set

    override fun start() = wifiManager.registerCallback(this)
        .also { isRunning = true }

    override fun onAvailable() {
        // Returning here leaves lastSsid unchanged, so a later disconnect reports the previously
        // stored network.
        if (!com.torvoro.feature.photo.isWifiSsidPermitted(context)) {
            Timber.w("Wifi SSID requires location and wifi permissions!")
            return
        }

        val ssid = wifiManager.getSsid()

        if (ssid != null) {
            Preferences.WifiPreference.lastSsid = ssid

            // The SSID is saved even when connected events are disabled, so that onUnavailable
            // can still report disconnects.
            if (!Preferences.WifiPreference.isConnectedEvent) return

            val event = ActionEvent.Wifi.Event.Connected
            // Must stay before the write: a duplicate is not saved.
            if (!recordEvent(ssid, event)) return
            // Save event
            val eventObject = WifiEvent.create(event, ssid)

            GlobalScope.launch {
                eventRepository.save(eventObject)
            }
        } else {
            Timber.w("Cannot determine SSID for connected Wifi event")
        }
    }

    override fun onUnavailable() {
        if (!Preferences.WifiPreference.isDisconnectedEvent) return

        // A blank or missing stored SSID counts as unknown and only logs a warning.
        val ssid = Preferences.WifiPreference.lastSsid.takeIf { it.isNullOrBlank().not() }

        if (ssid != null) {
            val event = ActionEvent.Wifi.Event.Disconnected
            // A second disconnect for the same SSID is dropped, but a disconnect after a connect
            // to that SSID passes because the event differs.
            if (!recordEvent(ssid, event)) return
            // Save event
            val eventObject = WifiEvent.create(event, ssid)

            GlobalScope.launch {
                eventRepository.save(eventObject)
            }
        } else {
            Timber.w("Cannot determine SSID for disconnected Wifi event")
        }
    }

    override fun onLost() = Unit

    override fun close() = wifiManager.unregisterCallback(this)
        .also { isRunning = false }

    /**
     * Gives one entry per enabled event kind, disconnected first, or an empty list when both are
     * off.
     */
    override val logs: List<String>
        get() {
            val logs = mutableListOf<String>()

            if (Preferences.WifiPreference.isDisconnectedEvent) {
                logs.add(context.getString(R.string.event_wifi_disconnected))
            }

            if (Preferences.WifiPreference.isConnectedEvent) {
                logs.add(context.getString(R.string.event_wifi_connected))
            }

            return logs
        }

    /**
     * True when at least one of the two event kinds is switched on.
     */
    override val isEnabled: Boolean
        get() = Preferences.WifiPreference.isConnectedEvent || Preferences.WifiPreference.isDisconnectedEvent

    // Rejects (false) an event equal to the previously recorded one
    private fun recordEvent(ssid: String, event: ActionEvent.Wifi): Boolean {
        val lastEvent = LastEvent(ssid, event)
        // The entry lives in the companion object, so a repeat is detected even across separate
        // monitor instances.
        if (WifiSSIDMonitor.lastEvent == lastEvent) {
            Timber.d("Duplicated wifi event is skipped [ssid=$ssid]")
            return false
        }
        WifiSSIDMonitor.lastEvent = lastEvent
        return true
    }

    private class LastEvent(val ssid: String, val event: ActionEvent) {
        /**
         * The event is compared by reference, not with its equals.
         */
        override fun equals(other: Any?): Boolean =
            other is LastEvent && ssid == other.ssid && event === other.event

        override fun hashCode(): Int = ssid.hashCode() * 31 + event.hashCode()
    }

    private object Injector : KoinComponent {
        override fun getKoin(): Koin = GlobalContext.get()
    }

    companion object {
        /**
         * Null until the first event, so the first event always passes recordEvent.
         */
        @Volatile
        private var lastEvent: LastEvent? = null
    }
}
