/*
 * Builds the navigation action to the edit destination and packs the optional ActionButton into a
 * Bundle under the "button" key.
 */
package com.torvoro.android.ui.buttons

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torvoro.android.R
import com.torvoro.model.internal.ActionButton
import java.io.Serializable

class ButtonsFragmentDirections private constructor() {
  data class ToEdit(
    val button: ActionButton? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_edit


      override fun getArguments(): Bundle {
          val result = Bundle()
          // Checks at runtime which interface ActionButton implements, preferring Parcelable. If
          // it implements neither, the bundle stays empty; a null button is stored as a null
          // value.
          if (Parcelable::class.java.isAssignableFrom(ActionButton::class.java)) {
              result.putParcelable("button", button as Parcelable?)
          } else if (Serializable::class.java.isAssignableFrom(ActionButton::class.java)) {
              result.putSerializable("button", button as Serializable?)
          }
          return result
      }
  }
}
