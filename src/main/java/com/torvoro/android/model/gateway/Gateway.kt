package com.torvoro.android.model.gateway

import com.torvoro.model.internal.event.ActionButtonEvent
import com.torvoro.model.internal.event.BarcodeEvent
import com.torvoro.model.internal.event.BluetoothEvent
import com.torvoro.model.internal.event.CallEvent
import com.torvoro.model.internal.event.Event
import com.torvoro.model.internal.event.GpsEvent
import com.torvoro.model.internal.event.NotificationEvent
import com.torvoro.model.internal.event.PhotoTakenEvent
import com.torvoro.model.internal.event.ShareEvent
import com.torvoro.model.internal.event.SmsEvent
import com.torvoro.model.internal.event.StatsEvent
import com.torvoro.model.internal.event.WifiEvent
import com.torvoro.network.gateway.ServerEvent
import java.util.Date

/**
 * The bundles sent in an EVENT packet, one class per kind of payload; EventBundleMapper picks the
 * class for each event type. Each takes the stored event, which must be of the class its type
 * stores (a wrong one throws ClassCastException), and Jackson writes its public properties in
 * snake_case.
 */
object Gateway {

    class IncomingSMSBundle private constructor(sms: SmsEvent) : ServerEvent.ServerBundle() {
        constructor(event: Event) : this(event as SmsEvent)

        val number: String = sms.remoteNumber
        val body: String = sms.body
    }

    class OutgoingSMSBundle private constructor(sms: SmsEvent) : ServerEvent.ServerBundle() {
        constructor(event: Event) : this(event as SmsEvent)

        val number: String = sms.remoteNumber
        val body: String = sms.body
    }

    /**
     * Confirmations refer to the SMS action the server sent (actionId) and carry the status code
     * the radio reported.
     */
    class ConfirmationSentSMSBundle private constructor(sms: SmsEvent) : ServerEvent.ServerBundle() {
        constructor(event: Event) : this(event as SmsEvent)

        val actionId: Int = sms.torvoroId
        val number: String = sms.remoteNumber
        val statusCode: Int = sms.statusCode
    }

    class ConfirmationDeliveredSMSBundle private constructor(sms: SmsEvent) : ServerEvent.ServerBundle() {
        constructor(event: Event) : this(event as SmsEvent)

        val actionId: Int = sms.torvoroId
        val number: String = sms.remoteNumber
        val statusCode: Int = sms.statusCode
    }

    class GPSBundle private constructor(gps: GpsEvent) : ServerEvent.ServerBundle() {
        constructor(event: Event) : this(event as GpsEvent)

        val latitude: Double = gps.latitude
        val longitude: Double = gps.longitude
        val accuracy: Float = gps.gpsAccuracy
        val altitude: Double = gps.gpsAltitude
        val bearing: Float = gps.gpsBearing
        val provider: String = gps.gpsProvider
        val speed: Float = gps.gpsSpeed
        val time: Long = gps.gpsTime
    }

    /**
     * Entering and leaving a circle share this bundle: the circle id with the position where it
     * happened.
     */
    class GeofencingBundle private constructor(gps: GpsEvent) : ServerEvent.ServerBundle() {
        constructor(event: Event) : this(event as GpsEvent)

        val circleId: Long? = gps.circleId
        val latitude: Double = gps.latitude
        val longitude: Double = gps.longitude
        val accuracy: Float = gps.gpsAccuracy
        val time: Long = gps.gpsTime
    }

    class BluetoothDeviceBundle private constructor(bluetooth: BluetoothEvent) : ServerEvent.ServerBundle() {
        constructor(event: Event) : this(event as BluetoothEvent)

        val name: String = bluetooth.deviceName
        val address: String = bluetooth.deviceAddress
        val type: String = bluetooth.deviceType
        val services: List<String> = bluetooth.separateDeviceServices
    }

    /**
     * For events whose type says it all (Bluetooth switched on or off): an empty bundle.
     */
    class SimpleEventBundle(@Suppress("UNUSED_PARAMETER") event: Event) : ServerEvent.ServerBundle()

    class ButtonEventBundle private constructor(button: ActionButtonEvent) : ServerEvent.ServerBundle() {
        constructor(event: Event) : this(event as ActionButtonEvent)

        val buttonId: String = button.buttonId
    }

    /**
     * The picture goes as bytes, read from the temporary copy; null once that copy is gone.
     */
    class PhotoBundle private constructor(photo: PhotoTakenEvent) : ServerEvent.ServerBundle() {
        constructor(event: Event) : this(event as PhotoTakenEvent)

        val filename: String = photo.name
        val data: ByteArray? = photo.photoBytes
    }

    class BarcodeEventBundle private constructor(barcode: BarcodeEvent) : ServerEvent.ServerBundle() {
        constructor(event: Event) : this(event as BarcodeEvent)

        val data: String = barcode.data
        val additionalContent: String? = barcode.additionalContent
    }

    class NotificationEventBundle private constructor(notification: NotificationEvent) : ServerEvent.ServerBundle() {
        constructor(event: Event) : this(event as NotificationEvent)

        val title: String = notification.title
        val body: String = notification.body
        val action: String = notification.action
        val url: String = notification.url
        val imageUrl: String = notification.imageUrl
        val packageName: String = notification.packageName
        val pushedDate: Date = notification.pushedDate
    }

    /**
     * Shared text goes as text; a shared file, image or video goes as its bytes.
     */
    class ShareEventBundle private constructor(share: ShareEvent) : ServerEvent.ServerBundle() {
        constructor(event: Event) : this(event as ShareEvent)

        val identity: String = share.identity
        val mimeType: String = share.fullType
        val text: String? = if (share.isFile) null else share.value
        val data: ByteArray? = if (share.isFile) share.fileBytes else null
    }

    class StatsEventBundle private constructor(stats: StatsEvent) : ServerEvent.ServerBundle() {
        constructor(event: Event) : this(event as StatsEvent)

        val actionId: Int = stats.torvoroId
        val battery = stats.battery
        val memory = stats.memory
        val security = stats.security
        val storage = stats.storage
        val telephony = stats.telephony
    }

    class CallStartedBundle private constructor(call: CallEvent) : ServerEvent.ServerBundle() {
        constructor(event: Event) : this(event as CallEvent)

        val number: String = call.number
    }

    class CallCompletedBundle private constructor(call: CallEvent) : ServerEvent.ServerBundle() {
        constructor(event: Event) : this(event as CallEvent)

        val number: String = call.number
        val callDurationMillis: Int? = call.callDurationMillis
        val ringtoneDurationMillis: Int? = call.ringtoneDurationMillis
        val connected: Boolean? = call.connected
    }

    class WifiBundle private constructor(wifi: WifiEvent) : ServerEvent.ServerBundle() {
        constructor(event: Event) : this(event as WifiEvent)

        val ssid: String? = wifi.ssid
    }
}
