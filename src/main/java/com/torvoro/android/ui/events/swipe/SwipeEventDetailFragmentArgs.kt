/*
 * Holds the three navigation arguments for the detail screen and rebuilds them from a Bundle.
 * fromBundle reads isSynced, then type, then id, and throws on the first one that is missing, so
 * an instance exists only when all three are present.
 */
package com.torvoro.android.ui.events.swipe

import android.os.Bundle
import android.os.Parcelable
import com.torvoro.model.definition.ActionEvent
import java.io.Serializable

data class SwipeEventDetailFragmentArgs(
    val isSynced: Boolean,
    val type: ActionEvent,
    val id: Long) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SwipeEventDetailFragmentArgs {
            // Sets this class's loader so the stored type value can be read back as an
            // ActionEvent.
            bundle.classLoader = SwipeEventDetailFragmentArgs::class.java.classLoader
            val __isSynced : Boolean
            // getBoolean returns false for a missing key, so the presence check is what tells a
            // missing flag apart from a false one.
            if (bundle.containsKey("isSynced")) {
                __isSynced = bundle.getBoolean("isSynced")
            } else {
                throw IllegalArgumentException("Required argument \"isSynced\" is missing and does not have an android:defaultValue")
            }
            val __type : ActionEvent?
            if (bundle.containsKey("type")) {
                // This checks whether ActionEvent is a Parcelable or Serializable type before
                // casting, and throws UnsupportedOperationException if it is neither.
                if (Parcelable::class.java.isAssignableFrom(ActionEvent::class.java) || Serializable::class.java.isAssignableFrom(ActionEvent::class.java)) {
                    __type = bundle.get("type") as ActionEvent?
                } else {
                    throw UnsupportedOperationException(ActionEvent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected like a missing key.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __id : Long
            if (bundle.containsKey("id")) {
                // getLong would give 0 for a missing key, and the check above keeps that from
                // passing as a real id.
                __id = bundle.getLong("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return SwipeEventDetailFragmentArgs(__isSynced, __type, __id)
        }
    }
}
