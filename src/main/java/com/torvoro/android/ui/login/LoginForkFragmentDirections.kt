/*
 * Builds the navigation action to the login-code screen and packs the chosen code type into a
 * bundle under the key type.
 */
package com.torvoro.android.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torvoro.android.R
import java.io.Serializable

class LoginForkFragmentDirections private constructor() {
  private data class ToLoginCode(
    public val type: LoginCodeType
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.to_login_code

      @SuppressWarnings("CheckResult")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        // The type is stored as Parcelable if its class implements that interface, otherwise as
        // Serializable; a type that implements neither makes getArguments throw.
        if (Parcelable::class.java.isAssignableFrom(LoginCodeType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginCodeType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(LoginCodeType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * This is the only way to create the action, since both the outer constructor and the data
     * class are private.
     */
    public fun toLoginCode(type: LoginCodeType): NavDirections = ToLoginCode(type)
  }
}
