/*
 * Runs the alarm settings screen, bound to AlarmSettingsViewModel through AppFragment. Each time
 * the screen resumes, the bound views are told to re-read the do-not-disturb property. It also
 * defines a view event that opens the system notification settings for one channel of this app.
 */
package com.torvoro.android.ui.settings.alarm

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.databinding.FragmentAlarmSettingsBinding
import com.torvoro.feature.ui.base.AppFragment
import com.rallemex.teanity.viewevent.base.FragmentExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent
import org.koin.androidx.viewmodel.ext.android.viewModel

class AlarmSettingsFragment :
    AppFragment<AlarmSettingsViewModel, FragmentAlarmSettingsBinding>() {

    override val layoutId: Int = R.layout.fragment_alarm_settings
    override val viewModel: AlarmSettingsViewModel by viewModel()

    override fun onSetup() {}

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bound views show the current value again, for example after
        // the user comes back from the system screen that StartChannelSettings opens.
        viewModel.notifyPropertyChanged(viewModel, BR.channelDNDEnabled)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class StartChannelSettings : ViewEvent(), FragmentExecutor {
        override fun invoke(fragment: Fragment) {
            val context = fragment.requireContext()
            val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
                putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                // The channel is picked by the literal id "APP_INFO_CHANNEL", and the app is
                // identified by the context's own package name.
                putExtra(Settings.EXTRA_CHANNEL_ID, "APP_INFO_CHANNEL")
            }
            fragment.startActivity(intent)
        }
    }
}
