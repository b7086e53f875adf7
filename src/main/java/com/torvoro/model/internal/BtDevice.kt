/*
 * An immutable, parcelable snapshot of a Bluetooth device. It stores the name, address, type and
 * services as strings, plus a connected flag, and can be built either from a BluetoothDevice or
 * from a Parcel. A change in connection state produces a new instance through copyConnected
 * instead of mutating the existing one.
 */
package com.torvoro.model.internal

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RequiresApi
import com.torvoro.feature.photo.deviceTypeString
import com.torvoro.feature.photo.servicesString

@SuppressLint("MissingPermission")
data class BtDevice(
        val name: String,
        val address: String,
        val type: String,
        val services: String,
        val connected: Boolean
) : Parcelable {

    /**
     * A null name or address becomes an empty string, so every String field is non-null. This
     * keeps the non-null reads in the Parcel constructor valid.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(device: BluetoothDevice, isConnected: Boolean) : this(
            device.name ?: "",
            device.address ?: "",
            device.deviceTypeString,
            device.servicesString,
            isConnected
    )

    /**
     * Field order must match writeToParcel. Any non-zero int is read as connected.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(type)
        dest.writeString(services)
        dest.writeInt((if (connected) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BtDevice> = object : Parcelable.Creator<BtDevice> {
            override fun createFromParcel(source: Parcel): BtDevice {
                return BtDevice(source)
            }

            override fun newArray(size: Int): Array<BtDevice?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This gives the same result as copy(connected = connected), keeping every other field
     * unchanged.
     */
    fun copyConnected(connected: Boolean) : BtDevice {
        return BtDevice(name, address, type, services, connected)
    }
}
