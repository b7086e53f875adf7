/*
 * An integer distance paired with a unit. It converts to meters and is written to a Parcel as an
 * int followed by the unit's name.
 */
package com.torvoro.model.definition

import android.os.Parcel
import android.os.Parcelable

data class Distance(val value: Int, val unit: DistanceUnit) : Parcelable {

    /**
     * factor is meters per unit. compatOrdinal is a fixed code that does not depend on the order
     * in which the constants are declared.
     */
    enum class DistanceUnit(private val factor: Float, private val compatOrdinal: Int) {
        METER(1f, 1),
        KILOMETER(1e3f, 2),
        MILE(1609.344f, 3),
        FOOT(0.3048037f, 4);

        fun getCompatOrdinal(): Int = compatOrdinal

        /**
         * For example, MILE.scaleValue(2) gives 2 × 1609.344 = 3218.688 meters.
         */
        fun scaleValue(value: Int): Float = value * factor

        companion object {
            @JvmStatic
            fun fromCompatOrdinal(ordinal: Int): DistanceUnit {
                return when (ordinal) {
                    METER.compatOrdinal -> METER
                    KILOMETER.compatOrdinal -> KILOMETER
                    MILE.compatOrdinal -> MILE
                    FOOT.compatOrdinal -> FOOT
                    else -> METER
                }
            }
        }
    }

    /**
     * Values are read in the order writeToParcel writes them. The unit is restored by name through
     * valueOf, so compatOrdinal plays no part in parcelling.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), DistanceUnit.valueOf(parcel.readString()!!))

    fun toMeters(): Float = unit.scaleValue(value)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
        parcel.writeString(unit.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Distance> {
        override fun createFromParcel(parcel: Parcel): Distance {
            return Distance(parcel)
        }

        override fun newArray(size: Int): Array<Distance?> {
            return arrayOfNulls(size)
        }
    }
}
