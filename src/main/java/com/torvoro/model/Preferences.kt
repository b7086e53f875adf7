/*
 * Declares the app's persisted settings as a sealed set of Kotpref models. Each nested object is
 * backed by its own SharedPreferences file, named by its kotprefName, and its properties are
 * delegates that read and write their values under the given keys. Every model shares one
 * ContextProvider from the companion, which fetches the Context from Koin on each request, so Koin
 * must be started before any property is touched. Renaming a property is harmless, but changing a
 * key or kotprefName makes previously stored values unreachable.
 */
package com.torvoro.model

import android.content.Context
import com.chibatching.kotpref.ContextProvider
import com.chibatching.kotpref.KotprefModel
import com.torvoro.model.definition.Distance
import com.torvoro.model.preference.IBluetoothPreference
import com.torvoro.model.preference.LongSetPref
import com.torvoro.model.preference.RecoverStringPref
import com.torvoro.model.preference.StringSetPref
import org.koin.core.component.KoinComponent

/**
 * The private constructor together with sealed means only the objects nested here can extend this
 * model. Each of them passes the companion's provider to KotprefModel.
 */
sealed class Preferences private constructor() : KotprefModel(provider) {

    companion object : KoinComponent, PreferenceProvider by PreferenceProvider.Impl(),
        PreferenceAvailabilityProvider by PreferenceAvailabilityProvider.Impl() {

        // Supplies the application context from Koin to every preference model
        private val provider = object : ContextProvider {
            // Koin is queried on every call rather than once, so the provider itself can be
            // created before Koin starts. Koin's get throws if no Context has been registered.
            override fun getApplicationContext(): Context = getKoin().get<Context>()
        }
    }

    /**
     * Wraps the key and default, with the default placed first, into a RecoverStringPref delegate.
     * This lets subclasses declare a custom string preference as briefly as the built-in Kotpref
     * ones.
     */
    fun recoverString(key: String, default: String = "") =
        RecoverStringPref(default, key)

    /**
     * Same shape as recoverString, but for a set of strings that defaults to empty.
     */
    fun stringSet(key: String, default: Set<String> = emptySet()) =
        StringSetPref(default, key)

    /**
     * The four string fields are stored in the "User" file, and each reads as the empty string
     * until written.
     */
    object UserPreference : Preferences() {

        var name by recoverString(key = "name")
        var email by recoverString(key = "email")
        var company by recoverString(key = "company")
        var device by recoverString(key = "device")

        override val kotprefName: String = "User"
    }

    /**
     * Holds credentials and sync state in the "Config" file. The nullable string fields read as
     * null until set, and the longPref and intPref fields without an explicit default read as 0.
     */
    object Config : Preferences() {

        var certificate by nullableStringPref(key = "certificate")
        var certificateExpiration by longPref(key = "certificateExpiration")
        var token by nullableStringPref(key = "token")
        var privateKey by nullableStringPref(key = "privateKey")
        var deviceName: String? by nullableStringPref(key = "deviceName")

        var firebaseToken by nullableStringPref(key = "firebaseToken")
        var isFirebaseTokenUploadedToServer by booleanPref(key = "firebaseTokenUploadedToServer")
        var lastSync by longPref(key = "lastSync")
        var isLoggedOut by booleanPref(default = false, key = "logged_out")
        // Set once the server has welcomed this device (Helpers.id.sendHello).
        var isInitialized by booleanPref(key = "initialized")
        var logoutReason by intPref(key = "logoutReason")
        var scopesHash: String? by nullableStringPref(key = "scopesHash")
        var osVersion: String? by nullableStringPref(key = "osVersion")
        var appVersion: String? by nullableStringPref(key = "appVersion")
        var notificationId: Int by intPref(key = "notificationId")
        var companyId: Int by intPref(key = "companyId")
        /**
         * Defaults to -1 rather than Kotpref's usual 0, so a stored id of 0 can be told apart from
         * a value that was never set.
         */
        var apkDownloadId by longPref(default = -1L, key = "apkDownloadId")
        var lastCheckedLargeVersionCode by longPref(default = 0L, key = "lastCheckedLargeVersionCode")
        var isHintEnabled by booleanPref(key = "hintEnabled")
        var currentId by longPref(default = 0L, key = "currentId")

        override val kotprefName: String = "Config"
    }

    /**
     * The overridden properties satisfy IBluetoothPreference. The two Action flags are reachable
     * only through this object.
     */
    object BluetoothPreference : Preferences(), IBluetoothPreference {

        var isBluetoothEnableAction by booleanPref(key = "bluetoothEnableAction")
        var isBluetoothDisableAction by booleanPref(key = "bluetoothDisableAction")
        override var isConnectedEvent by booleanPref(key = "connectedEvent")
        override var isDisconnectedEvent by booleanPref(key = "disconnectedEvent")
        override var isBluetoothEnabledEvent by booleanPref(key = "bluetoothEnabledEvent")
        override var isBluetoothDisabledEvent by booleanPref(key = "bluetoothDisabledEvent")

        /**
         * Defaults to true, so until the user narrows the choice, the selected-device set below is
         * empty and every device counts.
         */
        override var isConnectedEventAllDevices by booleanPref(default = true, key = "connectedEventAllDevices")
        override var connectedEventSelectedDevices by stringSet(key = "connectedEventSelectedDevices")
        override var isDisconnectedEventAllDevices by booleanPref(default = true, key = "disconnectedEventAllDevices")
        override var disconnectedEventSelectedDevices by stringSet(key = "disconnectedEventSelectedDevices")

        override var isBluetoothEnabledByAction by booleanPref(key = "bluetoothEnabledByAction")
        override var isBluetoothDisabledByAction by booleanPref(key = "bluetoothDisabledByAction")

        override val kotprefName: String = "Bluetooth"
    }

    object WifiPreference : Preferences() {

        var lastSsid by recoverString(key = "lastSsid")
        /**
         * Uses the same key names as BluetoothPreference, but there is no clash because the values
         * are stored in the separate "Wifi" file.
         */
        var isConnectedEvent by booleanPref(key = "connectedEvent")
        var isDisconnectedEvent by booleanPref(key = "disconnectedEvent")
        var isWifiEnableAction by booleanPref(key = "wifiEnableAction")
        var isWifiDisableAction by booleanPref(key = "wifiDisableAction")

        override val kotprefName: String = "Wifi"
    }

    /**
     * Location preference
     */
    object GpsPreference : Preferences() {

        var isTracking by booleanPref(key = "tracking")
        var isCircles by booleanPref(key = "circles")
        /**
         * Defaults to 300, read together with trackingDistanceUnit, which defaults to the METER
         * value. The unit is stored as an int produced by getCompatOrdinal, not as the enum
         * itself.
         */
        var trackingDistance by intPref(default = 300, key = "trackingDistance")
        var trackingDistanceUnit by intPref(default = Distance.DistanceUnit.METER.getCompatOrdinal(), key = "trackingDistanceUnit")

        override val kotprefName: String = "Gps"
    }

    object PhotosPreference : Preferences() {

        var isUploadPhotos by booleanPref(key ="uploadPhotos")
        var isDownloadPhotos by booleanPref(key ="downloadPhotos")
        var isTakePhoto by booleanPref(key ="takePhoto")
        /**
         * The named arguments make this equivalent to default = -1L, key = "lastPhotoId".
         */
        var lastPhotoId by longPref(key ="lastPhotoId", default = -1L)

        override val kotprefName: String = "Photos"
    }

    object SmsPreference : Preferences() {

        var isSmsReceivedEvent by booleanPref(key ="smsReceivedEvent")
        var isSmsSentEvent by booleanPref(key ="smsSentEvent")

        var isSendSmsAction by booleanPref(key ="sendSmsAction")
        var lastOutgoingSmsId by longPref(key ="lastOutgoingSmsId", default = -1L)
        var lastScheduledMillis by longPref(key ="lastScheduledMillis")
        /**
         * With commitByDefault = true, Kotpref writes with commit instead of apply, so the new
         * delay is on disk before the setter returns.
         */
        var sendSmsDelayMillis by longPref(key ="sendSmsDelayMillis", commitByDefault = true)
        /**
         * Defaults to -1, so a stored slot 0 can be told apart from an unset value.
         */
        var preferredSlotIndex by intPref(key ="preferredSlotIndex", default = -1)
        /**
         * Starts at 1 rather than Kotpref's default of 0 for ints.
         */
        var intentCounter by intPref(key = "intentCounter", default = 1)

        override val kotprefName: String = "Sms"
    }

    object CallPreference : Preferences() {

        var isIncomingCallEvent by booleanPref(key ="incomingCallEvent")
        var isIncomingCallEndedEvent by booleanPref(key ="incomingCallEndedEvent")
        var isOutgoingCallEvent by booleanPref(key ="outgoingCallEvent")
        var isOutgoingCallEndedEvent by booleanPref(key ="outgoingCallEndedEvent")
        var isInitiateCallAction by booleanPref(key ="initiateCallAction")
        var isInitiateCallAnyNumber by booleanPref(key ="initiateCallAnyNumber", default = true)
        var isPrepareCallAction by booleanPref(key ="prepareCallAction")
        var isChangeRingmode by booleanPref(key ="changeRingmode")

        private val currentCallNumber
                by recoverString(key = "currentCallNumber")
        private val currentSecondaryCallNumber
                by recoverString(key = "currentSecondaryCallNumber")
        private var currentCallDirection by intPref(key = "currentCallDirection")
        private var currentCallState by intPref(key = "currentCallState")
        private var currentCallStartTimestamp by longPref(key = "currentCallStartTimestamp")
        private var currentCallRingingDuration by longPref(key = "currentCallRingingDuration")

        /**
         * Built directly with LongSetPref instead of a helper factory, and it starts as an empty
         * set of longs.
         */
        var initiateCallSelectedGroups: Set<Long> by LongSetPref(emptySet(), "initiateCallSelectedGroups")

        override val kotprefName: String = "Call"
    }

    /**
     * Declares no properties, so the only thing it fixes is the "Button" file name.
     */
    object ButtonPreference : Preferences() {
        override val kotprefName: String = "Button"
    }

    object BarcodePreference : Preferences() {

        var isFlashEnabled by booleanPref(key ="is_flash_enabled")
        var isTagEnabled by booleanPref(key ="is_tag_enabled")
        var isFrontCameraEnabled by booleanPref(key ="is_front_camera_enabled")
        /**
         * Reads as 3 until changed.
         */
        var scanDelay by intPref(key = "scan_delay", default = 3)
        var scanTagDefault by recoverString(key = "scan_tag_default")
        var isVibrationEnabled by booleanPref(key ="is_vibration_enabled")
        var isSoundEnabled by booleanPref(key ="is_sound_enabled")

        override val kotprefName: String = "Barcode"
    }

    /**
     * Notification event preferences.
     */
    object NotificationPreference : Preferences() {

        var isNotificationEventEnabled by booleanPref(key = "is_notification_event_enabled", default = false)

        override val kotprefName: String = "Notification"
    }

    object GeneralPreference : Preferences() {

        /**
         * Set to commit synchronously, like sendSmsDelayMillis, so a reader on another thread sees
         * the new value as soon as the setter returns.
         */
        var isSyncInOrder by booleanPref(key = "syncInOrder", default = false, commitByDefault = true)
        var isSyncOnWifiOnly by booleanPref(key = "syncOnWifiOnly")
        /**
         * Defaults to -1 rather than 0, so an unset value stays distinct from a stored mode of 0.
         */
        var darkModeType by intPref(key = "darkModeType", default = -1)
        var isBiometricsEnabled by booleanPref(key = "biometricsEnabled", default = false)
        override val kotprefName: String = "General"
    }

    object WebPreference : Preferences() {
        var isOpenWebsite by booleanPref(key ="openWebsite")
        var isCloseWebsite by booleanPref(key ="closeWebsite")

        override val kotprefName: String = "Web"
    }
}
