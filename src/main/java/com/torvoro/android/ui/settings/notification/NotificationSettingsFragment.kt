/*
 * Shows the notification settings screen by giving AppFragment the fragment_notification_settings
 * layout and a Koin-injected NotificationSettingsViewModel. The nested OpenNotificationAccess
 * event sends the user to the system's notification-listener access screen.
 */
package com.torvoro.android.ui.settings.notification

import android.content.Intent
import androidx.fragment.app.Fragment
import com.torvoro.android.R
import com.torvoro.android.databinding.FragmentNotificationSettingsBinding
import com.torvoro.feature.ui.base.AppFragment
import com.rallemex.teanity.viewevent.base.FragmentExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationSettingsFragment : AppFragment<NotificationSettingsViewModel, FragmentNotificationSettingsBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_notification_settings

    override val viewModel by viewModel<NotificationSettingsViewModel>()

    override fun onSetup() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class OpenNotificationAccess : ViewEvent(), FragmentExecutor {

        override fun invoke(fragment: Fragment) {
            // Any Fragment can be passed in, so the event does nothing unless it targets this
            // screen.
            if (fragment !is NotificationSettingsFragment) return
            // This action string is the value of Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.
            val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            fragment.startActivity(intent)
        }
    }
}
