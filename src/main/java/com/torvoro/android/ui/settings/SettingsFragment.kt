/*
 * Hosts the settings screen. Koin builds the SettingsViewModel with arguments read from the
 * fragment's bundle. The nested Log view event opens LogActivity when it is run with a Context.
 */
package com.torvoro.android.ui.settings

import android.content.Context
import android.content.Intent
import com.torvoro.android.R
import com.torvoro.android.ui.settings.log.LogActivity
import com.torvoro.android.databinding.ActivitySettingsBinding
import com.torvoro.feature.ui.base.AppFragment
import com.rallemex.teanity.viewevent.base.ContextExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SettingsFragment : AppFragment<SettingsViewModel, ActivitySettingsBinding>() {

    override val layoutId = R.layout.activity_settings
    override val viewModel: SettingsViewModel by viewModel {
        // requireArguments throws if the fragment has no bundle; a bundle without isFirstTime
        // still works and gives false.
        val args = SettingsFragmentArgs.fromBundle(requireArguments())
        parametersOf(args)
    }

    override fun onSetup() {

    }

    class Log : ViewEvent(), ContextExecutor {
        override fun invoke(context: Context) {
            context.startActivity(Intent(context, LogActivity::class.java))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
