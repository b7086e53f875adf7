/*
 * A parcelable description of a button: id, label, icon index, color, sort order and an optional
 * group, plus a tint derived from the color.
 */
package com.torvoro.model.internal

import android.os.Parcel
import android.os.Parcelable
import com.torvoro.feature.photo.contrastColor

data class ActionButton(
   val buttonId: String,
   val text: String,
   val iconIndex: Int,
   val color: Int,
   val orderIndex: Int = 0,
   val group: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ActionButton> {
        override fun createFromParcel(parcel: Parcel): ActionButton {
            return ActionButton(parcel)
        }

        override fun newArray(size: Int): Array<ActionButton?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The read order must match writeToParcel. The two leading strings are asserted non-null,
     * while group may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * The tint is computed once, on first access. Because it is declared in the class body, it is
     * excluded from equals, hashCode, copy and the parcel.
     */
    val tint : Int by lazy {
        color.contrastColor
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buttonId)
        parcel.writeString(text)
        parcel.writeInt(iconIndex)
        parcel.writeInt(color)
        parcel.writeInt(orderIndex)
        parcel.writeString(group)
    }

    override fun describeContents(): Int {
        return 0
    }
}
