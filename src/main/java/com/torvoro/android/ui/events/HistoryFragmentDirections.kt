/*
 * Builds the navigation action from the history screen to the swipe detail screen. The companion
 * factory wraps the three values in a private NavDirections, and its getArguments packs them into
 * a Bundle under the keys isSynced, type and id.
 */
package com.torvoro.android.ui.events

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torvoro.android.R
import com.torvoro.model.definition.ActionEvent
import java.io.Serializable

class HistoryFragmentDirections private constructor() {
  private data class ActionHistoryFragmentToSwipeEventDetailFragment(
      public val isSynced: Boolean,
      public val type: ActionEvent,
      public val id: Long
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_historyFragment_to_swipeEventDetailFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("isSynced", this.isSynced)
      // The test checks the ActionEvent class, not the value, so every call takes the same branch.
      // Parcelable is tried first, and a type that is neither makes getArguments throw
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(ActionEvent::class.java)) {
        result.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ActionEvent::class.java)) {
        result.putSerializable("type", this.type as Serializable)
      } else {
        throw UnsupportedOperationException(ActionEvent::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putLong("id", this.id)
      return result
    }
  }

  companion object {
    public fun actionHistoryFragmentToSwipeEventDetailFragment(
      isSynced: Boolean,
      type: ActionEvent,
      id: Long
    ): NavDirections =
        ActionHistoryFragmentToSwipeEventDetailFragment(isSynced, type, id)
  }
}
