/*
 * Builds the navigation action from the event screen to the swipe event detail screen. The
 * companion factory creates the data class, which pairs the action id with a Bundle holding
 * isSynced, type and id under those keys. type is stored as Parcelable or Serializable, depending
 * on what ActionEvent implements.
 */
package com.torvoro.android.ui.events

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torvoro.android.R
import com.torvoro.model.definition.ActionEvent
import java.io.Serializable

class EventFragmentDirections private constructor() {
  data class ActionEventFragmentToSwipeEventDetailFragment(
    val isSynced: Boolean,
    val type: ActionEvent,
    val id: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_eventFragment_to_swipeEventDetailFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("isSynced", this.isSynced)
      // The check is on the class, not the value, so if ActionEvent implements neither interface,
      // every call throws.
      if (Parcelable::class.java.isAssignableFrom(ActionEvent::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ActionEvent::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException("${ActionEvent::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }

      result.putLong("id", this.id)
      return result
    }
  }

  companion object {
    fun actionEventFragmentToSwipeEventDetailFragment(
      isSynced: Boolean,
      type: ActionEvent,
      id: Long
    ): NavDirections = ActionEventFragmentToSwipeEventDetailFragment(isSynced, type, id)
  }
}
