/*
 * Holds the optional button argument for EditButtonsActivity and rebuilds it from a Bundle.
 * fromBundle sets the class loader first. It then checks that ActionButton is Parcelable or
 * Serializable and reads the "button" entry, giving null when the key is absent.
 */
package com.torvoro.android.ui.buttons.edit

import android.os.Bundle
import android.os.Parcelable
import com.torvoro.model.internal.ActionButton
import java.io.Serializable

data class EditButtonsActivityArgs(
    val button: ActionButton? = null
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditButtonsActivityArgs {
            bundle.classLoader = EditButtonsActivityArgs::class.java.classLoader
            return EditButtonsActivityArgs(
                if (bundle.containsKey("button")) {
                    // Because the check looks at the class rather than the value, every call with
                    // the key present behaves the same way: it either passes or throws.
                    if (!Parcelable::class.java.isAssignableFrom(ActionButton::class.java) &&
                        !Serializable::class.java.isAssignableFrom(ActionButton::class.java)
                    ) {
                        throw UnsupportedOperationException(
                            ActionButton::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // A key mapped to null yields a null button, the same result as a missing key.
                    bundle["button"] as ActionButton?
                } else {
                    null
                }
            )
        }
    }
}
