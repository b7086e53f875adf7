/*
 * Holds a named geographic circle with entry and exit notification flags and passes it between
 * Android components as a Parcelable. The size is stored as a diameter in a chosen unit, and
 * radiusInMeters derives the radius from it. writeToParcel and CREATOR must handle the nine fields
 * in the same order, with booleans written as 0 or 1 and the unit written as its enum name.
 */
package com.torvoro.model.internal

import android.location.Address
import android.os.Parcel
import android.os.Parcelable
import com.torvoro.model.definition.Distance

data class GpsCircle(var name: String,
                     var address: String,
                     var entryNotification: Boolean,
                     var exitNotification: Boolean,
                     var centerLatitude: Double,
                     var centerLongitude: Double,
                     var diameterValue: Int,
                     var diameterUnit: Distance.DistanceUnit,
                     val id: Long = 0) : Parcelable {

    fun cloneWithId(id: Long) = copy(id = id)

    /**
     * The unit scales the full diameter before it is halved; for example, a diameter whose
     * scaleValue comes out as 200 gives a radius of 100.
     */
    val radiusInMeters get() = diameterUnit.scaleValue(diameterValue) / 2

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)
            writeString(address)
            writeInt(if (entryNotification) 1 else 0)
            writeInt(if (exitNotification) 1 else 0)
            writeDouble(centerLatitude)
            writeDouble(centerLongitude)
            writeInt(diameterValue)
            // Written by name so createFromParcel can restore it with valueOf, which throws if no
            // constant has that name.
            writeString(diameterUnit.name)
            writeLong(id)
        }
    }

    companion object {
        @JvmStatic
        fun buildDefaultCircle(centerLatitude: Double, centerLongitude: Double, diameterValue: Int, trackingDistanceUnit: Distance.DistanceUnit): GpsCircle =
                GpsCircle("Default", "", true, true, centerLatitude, centerLongitude, diameterValue, trackingDistanceUnit)

        @JvmStatic
        fun getAddressString(address: Address): String =
            StringBuilder().apply {
                var i = 0
                // Reads lines from index 0 until getAddressLine returns null and puts newlines
                // only between lines, so an address with no lines yields an empty string.
                while (address.getAddressLine(i) != null) {
                    if (i > 0) {
                        append("\n")
                    }
                    append(address.getAddressLine(i))
                    i++
                }
            }.toString()

        @JvmField
        val CREATOR: Parcelable.Creator<GpsCircle> = object : Parcelable.Creator<GpsCircle> {
            override fun createFromParcel(parcel: Parcel): GpsCircle =
                with(parcel) {
                    // Reads in exactly the write order; each !! throws if a string field came back
                    // null.
                    GpsCircle(readString()!!, readString()!!, readInt() != 0, readInt() != 0, readDouble(), readDouble(), readInt(), Distance.DistanceUnit.valueOf(readString()!!), readLong())
                }

            override fun newArray(size: Int): Array<GpsCircle?> = arrayOfNulls(size)
        }
    }
}
