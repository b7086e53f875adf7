/*
 * Hosts the calls settings screen and defines the events its view model sends to open system
 * screens. OpenManager opens notification-policy access settings with request code 1000, and
 * onActivityResult then rechecks access and stores it in the view model's isChangeRingmodeAction.
 * ShowDialog opens DefaultAppDialog, and ShowAlertSettings opens the overlay-permission screen.
 */
package com.torvoro.android.ui.settings.calls

import com.torvoro.android.Helpers
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.torvoro.android.R
import com.torvoro.android.ui.dialog.DefaultAppDialog
import com.torvoro.android.databinding.FragmentCallsSettingsBinding
import com.torvoro.feature.ui.base.AppFragment
import com.rallemex.teanity.viewevent.base.ContextExecutor
import com.rallemex.teanity.viewevent.base.FragmentExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class CallsSettingsFragment : AppFragment<CallsSettingsViewModel, FragmentCallsSettingsBinding>() {

    override val layoutId: Int = R.layout.fragment_calls_settings
    override val viewModel: CallsSettingsViewModel by viewModel()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The result code is ignored and access is read again, so the flag matches the real
            // state whether the user granted access, refused it or just backed out.
            1000 -> viewModel.isChangeRingmodeAction =
                Helpers.id.hasNotificationPolicyAccess(viewModel.context)
        }
    }

    class OpenManager : ViewEvent(), FragmentExecutor {

        override fun invoke(fragment: Fragment) {
            // This 1000 must stay equal to the request code checked in onActivityResult, or the
            // flag is never refreshed.
            fragment.startActivityForResult(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), 1000)
        }
    }

    class ShowDialog : ViewEvent(), FragmentExecutor {

        override fun invoke(fragment: Fragment) {
            DefaultAppDialog().show(fragment.childFragmentManager, null)
        }
    }

    class ShowAlertSettings : ViewEvent(), ContextExecutor {

        override fun invoke(context: Context) {
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                .setData("package:${context.packageName}".toUri())
                .also {
                    context.startActivity(it)
                }
        }
    }

}
