/*
 * Names the two login modes and parcels each one as its constant name, so valueOf restores the
 * same constant when read back.
 */
package com.torvoro.android.ui.login

import android.os.Parcel
import android.os.Parcelable

enum class LoginCodeType : Parcelable {
    SCAN,
    ENTER;

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoginCodeType> {
            // Throws if the parcel holds null or a name that matches no constant.
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<LoginCodeType>(size)
        }
    }
}
