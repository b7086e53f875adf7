/*
 * Reads the fragment's required type argument from a Bundle. It throws instead of returning null
 * when the key is missing, the value is null, or the type cannot be stored in a bundle.
 */
package com.torvoro.android.ui.login

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

data class LoginCodeFragmentArgs(
    val type: LoginCodeType
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginCodeFragmentArgs {
            // Sets the class loader so the Parcelable enum can be unmarshalled from the bundle.
            bundle.classLoader = LoginCodeFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("type")) {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            } else {
                val type: LoginCodeType?
                if (!Parcelable::class.java.isAssignableFrom(LoginCodeType::class.java) && !Serializable::class.java.isAssignableFrom(
                        LoginCodeType::class.java
                    )
                ) {
                    // LoginCodeType implements Parcelable, so this branch is not reached for it.
                    throw UnsupportedOperationException(LoginCodeType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A stored value of any other type fails here with a ClassCastException.
                    type = bundle.get("type") as LoginCodeType?
                    if (type == null) {
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                    } else {
                        return LoginCodeFragmentArgs(type)
                    }
                }
            }
        }
    }
}
