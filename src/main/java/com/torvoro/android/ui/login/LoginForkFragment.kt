/*
 * Hosts the login fork screen: it inflates the splash layout and gets its view model from Koin,
 * setup binds nothing, and view teardown only defers to the base class.
 */
package com.torvoro.android.ui.login

import com.torvoro.android.R
import com.torvoro.android.databinding.ActivitySplashBinding
import com.torvoro.feature.ui.base.AppFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginForkFragment : AppFragment<LoginForkViewModel, ActivitySplashBinding>() {

    override val layoutId: Int = R.layout.activity_splash

    override val viewModel by viewModel<LoginForkViewModel>()

    override fun onSetup() {
        // nothing to bind in Splash
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
