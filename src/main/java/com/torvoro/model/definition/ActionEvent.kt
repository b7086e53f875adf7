/*
 * Defines a closed catalogue of singleton triggers and actions. Each one carries a numeric code, a
 * name string, the Android permissions it needs and a device-feature check. Callers pick an
 * object, read permissions or permissionArray to know which grants to request, and call
 * isAvailable, which gets a Context through Koin and asks the PackageManager about hardware
 * features. Codes of 1000 and above mark actions, lower codes mark events, and Invalid uses -1.
 * Every object parcels as a single int marker, and its CREATOR hands back the same singleton, so
 * instances can still be compared by identity after crossing a Parcel.
 */
package com.torvoro.model.definition

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Root of the hierarchy. Being sealed, all its subtypes are declared in this file, so a when over
 * ActionEvent can be exhaustive. No two objects here share a code, but eventName is not unique:
 * both geofence objects use the same string. isInternal is fixed when the object is built, so
 * Alarm.Action with 1019 gives true, Button.Event with 19 gives false, and Invalid with -1 gives
 * false. KoinComponent supplies the get() used for the Context lookup.
 */
sealed class ActionEvent(val code: Int, val eventName: String) : Parcelable, KoinComponent {
    // Codes of 1000 and above belong to actions
    val isInternal: Boolean = code >= 1000
    /**
     * The default is no permissions. Groups override this with a getter, which is recomputed on
     * every read; single objects override it with a stored list, built once when the object
     * initialises. An override replaces the group value rather than adding to it. For example,
     * Call.Action.Outgoing.Start loses READ_CALL_LOG and keeps only its own two entries.
     */
    open val permissions: List<String>
        get() = emptyList()

    /**
     * Returns true as soon as the PackageManager reports one of the given features. With no
     * arguments, any() over the empty array returns false. The Context is fetched from Koin on
     * each call, so Koin must be started with a Context definition before any isAvailable override
     * runs; otherwise the lookup fails.
     */
    fun hasAnySystemFeature(vararg feature: String): Boolean {
        val packageManager: PackageManager = get<Context>().packageManager
        // any() stops at the first match. For the camera checks below, FEATURE_CAMERA_ANY is
        // queried only when FEATURE_CAMERA is not present.
        return feature.any { packageManager.hasSystemFeature(it) }
    }

    /**
     * Groups that need no hardware keep this default of true: Button, Notification, Share, Stats,
     * Alarm, Web and Ringmode, plus Invalid. Barcode, Location, Bluetooth, Sms, Wifi, Photo and
     * Call replace it with a feature lookup.
     */
    open fun isAvailable(): Boolean = true

    /**
     * Builds a new array from permissions on every read, in the same order, in the String array
     * form that array-based permission APIs take. For Location and the two Wifi events, the length
     * depends on the SDK level of the running device.
     */
    val permissionArray: Array<String>
        get() = permissions.toTypedArray()

    /**
     * Placeholder with code -1, below both the event and the action range. It has no permissions
     * and always reports itself available.
     */
    object Invalid : ActionEvent(-1, "") {
        // The object holds no state of its own, so this constant marker is all that needs to
        // travel. writeInt adds exactly four bytes, which keeps later reads from a shared Parcel
        // aligned.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        // 0 states that the parcelled form holds no file descriptors.
        override fun describeContents(): Int = 0

        // @JvmField turns CREATOR into a static field on the object's class, which is where the
        // Android Parcelable mechanism looks for a class's creator.
        @JvmField
        val CREATOR = object : Parcelable.Creator<Invalid?> {
            override fun createFromParcel(parcel: Parcel): Invalid? {
                // Reads back the one int written by writeToParcel. Any non-zero value returns the
                // existing singleton, so no second Invalid instance is ever made. A 0 yields null,
                // a value writeToParcel itself never writes.
                return if (parcel.readInt() != 0) Invalid else null
            }

            // The creator's element type is nullable, so arrays start filled with nulls and the
            // caller fills them in.
            override fun newArray(size: Int): Array<Invalid?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Group with a single event and no overrides: empty permissions and always available.
     */
    sealed class Button(code: Int, eventName: String) : ActionEvent(code, eventName) {
        /**
         * Code 19 is below 1000, so isInternal is false.
         */
        object Event : Button(19, "button") {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<Event?> {
                override fun createFromParcel(parcel: Parcel): Event? {
                    // Returns the Event singleton itself, so reference checks such as === and when
                    // branches on the object still match after a round trip through a Parcel.
                    return if (parcel.readInt() != 0) Event else null
                }

                override fun newArray(size: Int): Array<Event?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Puts an action (1017) and an event (25) under one sealed parent. Neither declares
     * permissions or a feature check.
     */
    sealed class Notification(code: Int, eventName: String) : ActionEvent(code, eventName) {
        /**
         * 1017 is at least 1000, so isInternal is true here, while the sibling Notification.Event
         * with 25 is false.
         */
        object Action : Notification(1017, "notification") {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<Action?> {
                override fun createFromParcel(parcel: Parcel): Action? {
                    return if (parcel.readInt() != 0) Action else null
                }

                override fun newArray(size: Int): Array<Action?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Shares the Notification parent with Action but has its own code and eventName. It also
         * has its own CREATOR, so a parcel of one never decodes as the other.
         */
        object Event : Notification(25, "notification_event") {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<Event?> {
                override fun createFromParcel(parcel: Parcel): Event? {
                    return if (parcel.readInt() != 0) Event else null
                }

                override fun newArray(size: Int): Array<Event?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Share has a single event, code 21, and takes every default from ActionEvent.
     */
    sealed class Share(code: Int, eventName: String) : ActionEvent(code, eventName) {
        object Event : Share(21, "share") {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<Event?> {
                override fun createFromParcel(parcel: Parcel): Event? {
                    // A zero marker decodes to null rather than to Event. Only a parcel written
                    // elsewhere could hold that value, because writeToParcel always writes 1.
                    return if (parcel.readInt() != 0) Event else null
                }

                override fun newArray(size: Int): Array<Event?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Both Stats objects inherit this getter, so each needs coarse location and phone-state
     * access. No feature gates them, so isAvailable stays true.
     */
    sealed class Stats(code: Int, eventName: String) : ActionEvent(code, eventName) {
        override val permissions: List<String>
            get() = listOf("android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.READ_PHONE_STATE")

        /**
         * Event (22) and Action (1018) differ only in code and name, and so in isInternal. Their
         * permission lists come from the same group getter.
         */
        object Event : Stats(22, "device_stats_event") {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<Event?> {
                override fun createFromParcel(parcel: Parcel): Event? {
                    return if (parcel.readInt() != 0) Event else null
                }

                override fun newArray(size: Int): Array<Event?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The action counterpart of Stats.Event. Its code of 1018 puts it in the internal range.
         */
        object Action : Stats(1018, "device_stats") {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<Action?> {
                override fun createFromParcel(parcel: Parcel): Action? {
                    return if (parcel.readInt() != 0) Action else null
                }

                override fun newArray(size: Int): Array<Action?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Alarm has one action, 1019, the highest code in this file. It needs no permissions and is
     * always available.
     */
    sealed class Alarm(code: Int, eventName: String) : ActionEvent(code, eventName) {
        object Action : Alarm(1019, "alarm") {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<Action?> {
                override fun createFromParcel(parcel: Parcel): Action? {
                    return if (parcel.readInt() != 0) Action else null
                }

                override fun newArray(size: Int): Array<Action?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Barcode asks for the camera permission and counts as available when either camera feature is
     * present.
     */
    sealed class Barcode(code: Int, eventName: String) : ActionEvent(code, eventName) {
        override val permissions: List<String>
            get() = listOf(Manifest.permission.CAMERA)

        /**
         * Per PackageManager, FEATURE_CAMERA alone covers a rear-facing camera. Also testing
         * FEATURE_CAMERA_ANY accepts devices that have only another kind of camera.
         */
        override fun isAvailable(): Boolean =
            hasAnySystemFeature(PackageManager.FEATURE_CAMERA, PackageManager.FEATURE_CAMERA_ANY)

        /**
         * Code 20 with eventName scan. The CAMERA permission and the feature check both come from
         * the Barcode parent.
         */
        object Event : Barcode(20, "scan") {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<Event?> {
                override fun createFromParcel(parcel: Parcel): Event? {
                    return if (parcel.readInt() != 0) Event else null
                }

                override fun newArray(size: Int): Array<Event?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Web.Action is a plain namespace object, not an ActionEvent. Only Open and Close inside it
     * are subtypes, reached as Web.Action.Open and Web.Action.Close.
     */
    sealed class Web(code: Int, eventName: String) : ActionEvent(code, eventName) {
        object Action {
            /**
             * Open (1005) and Close (1006) are both in the action range. Neither needs permissions
             * or a hardware feature.
             */
            object Open : Web(1005, "open_browser") {
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                override fun describeContents(): Int = 0

                @JvmField
                val CREATOR = object : Parcelable.Creator<Open?> {
                    override fun createFromParcel(parcel: Parcel): Open? {
                        return if (parcel.readInt() != 0) Open else null
                    }

                    override fun newArray(size: Int): Array<Open?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            object Close : Web(1006, "close_browser") {
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                override fun describeContents(): Int = 0

                @JvmField
                val CREATOR = object : Parcelable.Creator<Close?> {
                    override fun createFromParcel(parcel: Parcel): Close? {
                        return if (parcel.readInt() != 0) Close else null
                    }

                    override fun newArray(size: Int): Array<Close?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * Every Location object inherits this getter. It checks SDK_INT on each read, so the result
     * follows the running device and not the build.
     */
    sealed class Location(code: Int, eventName: String) : ActionEvent(code, eventName) {
        override val permissions: List<String>
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On API 29 (Q) and later, background location comes first. An API 30 device
                // therefore gets a three-entry permissionArray, and an API 28 device gets the
                // two-entry list below.
                listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION)
            } else {
                listOf(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION)
            }

        /**
         * A single feature lookup gates Changed, Enter and Exit alike.
         */
        override fun isAvailable(): Boolean = hasAnySystemFeature(PackageManager.FEATURE_LOCATION)

        /**
         * Event and Geofence only group names. The sealed subtypes are Changed, Enter and Exit.
         */
        object Event {
            // Code 14 sits apart from the geofence codes 4 and 5. Its eventName is distinct from
            // theirs.
            object Changed : Location(14, "location_changed") {
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                override fun describeContents(): Int = 0

                @JvmField
                val CREATOR = object : Parcelable.Creator<Changed?> {
                    override fun createFromParcel(parcel: Parcel): Changed? {
                        return if (parcel.readInt() != 0) Changed else null
                    }

                    override fun newArray(size: Int): Array<Changed?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            object Geofence {
                /**
                 * Enter and Exit use the same eventName, so only their codes (4 and 5) or object
                 * identity tell them apart. A lookup keyed on eventName alone cannot distinguish
                 * them.
                 */
                object Enter : Location(4, "new_geofencing_event") {
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeInt(1)
                    }

                    override fun describeContents(): Int = 0

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Enter?> {
                        override fun createFromParcel(parcel: Parcel): Enter? {
                            return if (parcel.readInt() != 0) Enter else null
                        }

                        override fun newArray(size: Int): Array<Enter?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * Parcels like Enter but decodes through its own CREATOR. A round trip therefore
                 * lands on Exit and never on Enter, even though the names match.
                 */
                object Exit : Location(5, "new_geofencing_event") {
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeInt(1)
                    }

                    override fun describeContents(): Int = 0

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Exit?> {
                        override fun createFromParcel(parcel: Parcel): Exit? {
                            return if (parcel.readInt() != 0) Exit else null
                        }

                        override fun newArray(size: Int): Array<Exit?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }
        }
    }

    /**
     * Bluetooth adds only the feature check. None of its six objects declares permissions, so
     * permissionArray is empty for each of them.
     */
    sealed class Bluetooth(code: Int, eventName: String) : ActionEvent(code, eventName) {
        override fun isAvailable(): Boolean = hasAnySystemFeature(PackageManager.FEATURE_BLUETOOTH)

        /**
         * Action holds the two requests, 1015 and 1016. Event below holds four reports, 15 to 18.
         */
        object Action {
            object Enable : Bluetooth(1015, "enable_bluetooth") {
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                override fun describeContents(): Int = 0

                @JvmField
                val CREATOR = object : Parcelable.Creator<Enable?> {
                    override fun createFromParcel(parcel: Parcel): Enable? {
                        return if (parcel.readInt() != 0) Enable else null
                    }

                    override fun newArray(size: Int): Array<Enable?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            object Disable : Bluetooth(1016, "disable_bluetooth") {
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                override fun describeContents(): Int = 0

                @JvmField
                val CREATOR = object : Parcelable.Creator<Disable?> {
                    override fun createFromParcel(parcel: Parcel): Disable? {
                        return if (parcel.readInt() != 0) Disable else null
                    }

                    override fun newArray(size: Int): Array<Disable?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        object Event {
            /**
             * Codes 15 to 18 follow declaration order through this Event namespace. All four take
             * the FEATURE_BLUETOOTH check and empty permissions from the group.
             */
            object Connected : Bluetooth(15, "bt_device_connected") {
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                override fun describeContents(): Int = 0

                @JvmField
                val CREATOR = object : Parcelable.Creator<Connected?> {
                    override fun createFromParcel(parcel: Parcel): Connected? {
                        return if (parcel.readInt() != 0) Connected else null
                    }

                    override fun newArray(size: Int): Array<Connected?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            object Disconnected : Bluetooth(16, "bt_device_disconnected") {
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                override fun describeContents(): Int = 0

                @JvmField
                val CREATOR = object : Parcelable.Creator<Disconnected?> {
                    override fun createFromParcel(parcel: Parcel): Disconnected? {
                        return if (parcel.readInt() != 0) Disconnected else null
                    }

                    override fun newArray(size: Int): Array<Disconnected?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            object Enabled : Bluetooth(17, "bt_enabled") {
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                override fun describeContents(): Int = 0

                @JvmField
                val CREATOR = object : Parcelable.Creator<Enabled?> {
                    override fun createFromParcel(parcel: Parcel): Enabled? {
                        return if (parcel.readInt() != 0) Enabled else null
                    }

                    override fun newArray(size: Int): Array<Enabled?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            object Disabled : Bluetooth(18, "bt_disabled") {
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                override fun describeContents(): Int = 0

                @JvmField
                val CREATOR = object : Parcelable.Creator<Disabled?> {
                    override fun createFromParcel(parcel: Parcel): Disabled? {
                        return if (parcel.readInt() != 0) Disabled else null
                    }

                    override fun newArray(size: Int): Array<Disabled?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * Ringmode has one action, 1014, with the inherited defaults: no permissions and always
     * available.
     */
    sealed class Ringmode(code: Int, eventName: String) : ActionEvent(code, eventName) {
        object Action : Ringmode(1014, "change_ringmode") {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<Action?> {
                override fun createFromParcel(parcel: Parcel): Action? {
                    return if (parcel.readInt() != 0) Action else null
                }

                override fun newArray(size: Int): Array<Action?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The group adds the telephony feature check but no permissions. Each Sms object that needs
     * grants declares its own list.
     */
    sealed class Sms(code: Int, eventName: String) : ActionEvent(code, eventName) {
        override fun isAvailable(): Boolean = hasAnySystemFeature(PackageManager.FEATURE_TELEPHONY)

        /**
         * Sending needs SEND_SMS and READ_PHONE_STATE. The list is stored, built once when the
         * object initialises.
         */
        object Action : Sms(1004, "send_sms") {
            override val permissions: List<String> = listOf("android.permission.SEND_SMS",
                "android.permission.READ_PHONE_STATE")

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<Action?> {
                override fun createFromParcel(parcel: Parcel): Action? {
                    return if (parcel.readInt() != 0) Action else null
                }

                override fun newArray(size: Int): Array<Action?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object Event {
            /**
             * Incoming (12) and Outgoing (13) each declare RECEIVE_SMS and READ_SMS, as separate
             * lists, so editing one does not change the other.
             */
            object Incoming : Sms(12, "new_sms") {
                override val permissions: List<String> = listOf("android.permission.RECEIVE_SMS",
                    "android.permission.READ_SMS")

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                override fun describeContents(): Int = 0

                @JvmField
                val CREATOR = object : Parcelable.Creator<Incoming?> {
                    override fun createFromParcel(parcel: Parcel): Incoming? {
                        return if (parcel.readInt() != 0) Incoming else null
                    }

                    override fun newArray(size: Int): Array<Incoming?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            object Outgoing : Sms(13, "sent_sms") {
                override val permissions: List<String> = listOf("android.permission.RECEIVE_SMS",
                    "android.permission.READ_SMS")

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                override fun describeContents(): Int = 0

                @JvmField
                val CREATOR = object : Parcelable.Creator<Outgoing?> {
                    override fun createFromParcel(parcel: Parcel): Outgoing? {
                        return if (parcel.readInt() != 0) Outgoing else null
                    }

                    override fun newArray(size: Int): Array<Outgoing?> {
                        return arrayOfNulls(size)
                    }
                }

                /**
                 * Sent is nested inside Outgoing only as a name and is reached as
                 * Sms.Event.Outgoing.Sent. It extends Sms, not Outgoing, so it gets the empty
                 * default permissions rather than Outgoing's list, while still taking the
                 * telephony check.
                 */
                object Sent : Sms(23, "sent_sms_confirm_sent") {
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeInt(1)
                    }

                    override fun describeContents(): Int = 0

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Sent?> {
                        override fun createFromParcel(parcel: Parcel): Sent? {
                            return if (parcel.readInt() != 0) Sent else null
                        }

                        override fun newArray(size: Int): Array<Sent?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * Delivered, code 24, follows the same rule as Sent: telephony check from Sms, no
                 * permissions of its own.
                 */
                object Delivered : Sms(24, "sent_sms_confirm_delivered") {
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeInt(1)
                    }

                    override fun describeContents(): Int = 0

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Delivered?> {
                        override fun createFromParcel(parcel: Parcel): Delivered? {
                            return if (parcel.readInt() != 0) Delivered else null
                        }

                        override fun newArray(size: Int): Array<Delivered?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every Wifi object is gated on FEATURE_WIFI. Permissions are set per object, not on the
     * group.
     */
    sealed class Wifi(code: Int, eventName: String) : ActionEvent(code, eventName) {
        override fun isAvailable(): Boolean = hasAnySystemFeature(PackageManager.FEATURE_WIFI)

        object Action {
            // Enable (1007) and Disable (1008) each need ACCESS_WIFI_STATE and CHANGE_WIFI_STATE.
            object Enable : Wifi(1007, "enable_wifi") {
                override val permissions: List<String> = listOf(
                    "android.permission.ACCESS_WIFI_STATE",
                    "android.permission.CHANGE_WIFI_STATE"
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                override fun describeContents(): Int = 0

                @JvmField
                val CREATOR = object : Parcelable.Creator<Enable?> {
                    override fun createFromParcel(parcel: Parcel): Enable? {
                        return if (parcel.readInt() != 0) Enable else null
                    }

                    override fun newArray(size: Int): Array<Enable?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            object Disable : Wifi(1008, "disable_wifi") {
                override val permissions: List<String> = listOf(
                    "android.permission.ACCESS_WIFI_STATE",
                    "android.permission.CHANGE_WIFI_STATE"
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                override fun describeContents(): Int = 0

                @JvmField
                val CREATOR = object : Parcelable.Creator<Disable?> {
                    override fun createFromParcel(parcel: Parcel): Disable? {
                        return if (parcel.readInt() != 0) Disable else null
                    }

                    override fun newArray(size: Int): Array<Disable?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        object Event {
            object Connected : Wifi(10, "wifi_connected") {
                /**
                 * Like the Location getter, this is evaluated on each read. From API 29 background
                 * location comes first and the list has three entries; below that it has two.
                 */
                override val permissions: List<String>
                    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                            Manifest.permission.ACCESS_WIFI_STATE,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    } else {
                        listOf(Manifest.permission.ACCESS_WIFI_STATE,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                override fun describeContents(): Int = 0

                @JvmField
                val CREATOR = object : Parcelable.Creator<Connected?> {
                    override fun createFromParcel(parcel: Parcel): Connected? {
                        return if (parcel.readInt() != 0) Connected else null
                    }

                    override fun newArray(size: Int): Array<Connected?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Repeats Connected's getter word for word, so a change to one list must be made in
             * both.
             */
            object Disconnected : Wifi(11, "wifi_disconnected") {
                override val permissions: List<String>
                    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                            Manifest.permission.ACCESS_WIFI_STATE,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    } else {
                        listOf(Manifest.permission.ACCESS_WIFI_STATE,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                override fun describeContents(): Int = 0

                @JvmField
                val CREATOR = object : Parcelable.Creator<Disconnected?> {
                    override fun createFromParcel(parcel: Parcel): Disconnected? {
                        return if (parcel.readInt() != 0) Disconnected else null
                    }

                    override fun newArray(size: Int): Array<Disconnected?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * Photo gates all three of its objects on either camera feature. Their permissions differ per
     * object.
     */
    sealed class Photo(code: Int, eventName: String) : ActionEvent(code, eventName) {
        override fun isAvailable(): Boolean =
            hasAnySystemFeature(PackageManager.FEATURE_CAMERA, PackageManager.FEATURE_CAMERA_ANY)

        /**
         * Code 1 is the lowest event code here. This event needs READ_EXTERNAL_STORAGE.
         */
        object Event : Photo(1, "photo_taken") {
            override val permissions: List<String> = listOf(Manifest.permission.READ_EXTERNAL_STORAGE)

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            override fun describeContents(): Int = 0

            @JvmField
            val CREATOR = object : Parcelable.Creator<Event?> {
                override fun createFromParcel(parcel: Parcel): Event? {
                    return if (parcel.readInt() != 0) Event else null
                }

                override fun newArray(size: Int): Array<Event?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object Action {
            /**
             * Save (1001) needs write access to external storage. Take (1013) below needs that
             * plus the camera.
             */
            object Save : Photo(1001, "save_photo") {
                override val permissions: List<String> = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                override fun describeContents(): Int = 0

                @JvmField
                val CREATOR = object : Parcelable.Creator<Save?> {
                    override fun createFromParcel(parcel: Parcel): Save? {
                        return if (parcel.readInt() != 0) Save else null
                    }

                    override fun newArray(size: Int): Array<Save?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            object Take : Photo(1013, "take_photo") {
                override val permissions: List<String> = listOf(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                override fun describeContents(): Int = 0

                @JvmField
                val CREATOR = object : Parcelable.Creator<Take?> {
                    override fun createFromParcel(parcel: Parcel): Take? {
                        return if (parcel.readInt() != 0) Take else null
                    }

                    override fun newArray(size: Int): Array<Take?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

    }

    /**
     * Every Call object starts from READ_CALL_LOG. The two outgoing actions replace it with their
     * own list.
     */
    sealed class Call(code: Int, eventName: String) : ActionEvent(code, eventName) {
        override val permissions: List<String>
            get() = listOf(Manifest.permission.READ_CALL_LOG)

        /**
         * Event and Action each split into Incoming and Outgoing. That gives four objects named
         * Start and two named Complete, so code must refer to them by full path.
         */
        object Event {
            object Incoming {
                /**
                 * Incoming uses 7 for start and 9 for completion, while outgoing uses 6 and 8. The
                 * codes interleave instead of following the nesting.
                 */
                object Start : Call(7, "incoming_call") {
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeInt(1)
                    }

                    override fun describeContents(): Int = 0

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Start?> {
                        override fun createFromParcel(parcel: Parcel): Start? {
                            return if (parcel.readInt() != 0) Start else null
                        }

                        override fun newArray(size: Int): Array<Start?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                object Complete : Call(9, "incoming_call_completed") {
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeInt(1)
                    }

                    override fun describeContents(): Int = 0

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Complete?> {
                        override fun createFromParcel(parcel: Parcel): Complete? {
                            return if (parcel.readInt() != 0) Complete else null
                        }

                        override fun newArray(size: Int): Array<Complete?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            object Outgoing {
                object Start : Call(6, "outgoing_call") {
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeInt(1)
                    }

                    override fun describeContents(): Int = 0

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Start?> {
                        override fun createFromParcel(parcel: Parcel): Start? {
                            return if (parcel.readInt() != 0) Start else null
                        }

                        override fun newArray(size: Int): Array<Start?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                object Complete : Call(8, "outgoing_call_completed") {
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeInt(1)
                    }

                    override fun describeContents(): Int = 0

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Complete?> {
                        override fun createFromParcel(parcel: Parcel): Complete? {
                            return if (parcel.readInt() != 0) Complete else null
                        }

                        override fun newArray(size: Int): Array<Complete?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }
        }

        object Action {
            object Incoming {
                /**
                 * Answer (1010) and dismiss (1011) keep the group's READ_CALL_LOG permission.
                 */
                object Start : Call(1010, "answer_call") {
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeInt(1)
                    }

                    override fun describeContents(): Int = 0

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Start?> {
                        override fun createFromParcel(parcel: Parcel): Start? {
                            return if (parcel.readInt() != 0) Start else null
                        }

                        override fun newArray(size: Int): Array<Start?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                object Dismiss : Call(1011, "dismiss_call") {
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeInt(1)
                    }

                    override fun describeContents(): Int = 0

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Dismiss?> {
                        override fun createFromParcel(parcel: Parcel): Dismiss? {
                            return if (parcel.readInt() != 0) Dismiss else null
                        }

                        override fun newArray(size: Int): Array<Dismiss?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            object Outgoing {
                /**
                 * Make (1009) and prepare (1012) replace the default with CALL_PHONE and
                 * READ_CONTACTS. READ_CALL_LOG is not added back.
                 */
                object Start : Call(1009, "make_call") {
                    override val permissions: List<String> = listOf(Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_CONTACTS)

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeInt(1)
                    }

                    override fun describeContents(): Int = 0

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Start?> {
                        override fun createFromParcel(parcel: Parcel): Start? {
                            return if (parcel.readInt() != 0) Start else null
                        }

                        override fun newArray(size: Int): Array<Start?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                object Prepare : Call(1012, "prepare_call") {
                    override val permissions: List<String> = listOf(Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_CONTACTS)

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeInt(1)
                    }

                    override fun describeContents(): Int = 0

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Prepare?> {
                        override fun createFromParcel(parcel: Parcel): Prepare? {
                            return if (parcel.readInt() != 0) Prepare else null
                        }

                        override fun newArray(size: Int): Array<Prepare?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }
        }

        /**
         * Although it comes after the nested objects, this member override covers every Call
         * subtype, and none of them overrides it further.
         */
        override fun isAvailable(): Boolean = hasAnySystemFeature(PackageManager.FEATURE_TELEPHONY)
    }

}
