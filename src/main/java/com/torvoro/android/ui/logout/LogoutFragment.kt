/*
 * Binds LogoutViewModel, obtained through Koin's viewModel delegate, to the activity_logout
 * layout; onSetup and onDestroyView add nothing beyond the base AppFragment behaviour.
 */
package com.torvoro.android.ui.logout

import com.torvoro.android.R
import com.torvoro.android.databinding.ActivityLogoutBinding
import com.torvoro.feature.ui.base.AppFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class LogoutFragment : AppFragment<LogoutViewModel, ActivityLogoutBinding>() {

    override val layoutId = R.layout.activity_logout
    override val viewModel: LogoutViewModel by viewModel()

    override fun onSetup() {
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
