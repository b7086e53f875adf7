package com.torvoro.android.ui.settings.notification

import com.torvoro.android.BR
import com.torvoro.android.Helpers
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.torvoro.feature.ui.base.AppViewModel
import com.torvoro.model.Preferences
import com.torvoro.model.definition.ActionEvent
import kotlinx.coroutines.launch
import timber.log.Timber

class NotificationSettingsViewModel(
    private val context: Context
) : AppViewModel() {

    // Backed by the stored notification preference; writes go back to it
    var listenToNotifications: Boolean by Helpers.id.enforcing(this, Preferences.notificationPreference.isNotificationEventEnabled,
        intArrayOf(BR.listenToNotifications),
        { Preferences.notificationPreference.isNotificationEventEnabled = it },
        { Helpers.id.hasPermissions(context, emptyList()) })

    /**
     * The checkbox's switch-on path: asks for the notification event's permissions first.
     */
    fun toggleListenToNotifications() {
        viewModelScope.launch { toggleListenToNotifications(this@NotificationSettingsViewModel, ActionEvent.Notification.Event) }
    }

    private suspend fun toggleListenToNotifications(model: AppViewModel, action: ActionEvent) {
        // Ask for the permissions and enable listening only if all of them were granted
        val granted = runCatching {
            val result = model.permissionsRequest
            result.launcher.launch(action.permissionArray, null)
            // Any failure is logged and counts as not granted.
            result.response.await()
        }.map { it.all { entry -> entry.value } }.onFailure(Timber::d).getOrDefault(false)
        if (granted) {
            // A failed write is logged and not rethrown, so the caller never sees it.
            runCatching {
                listenToNotifications = true
            }.onFailure(Timber::d)
        }
    }
}
