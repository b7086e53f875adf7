package com.torvoro.android.ui.login

import com.torvoro.android.R
import com.torvoro.feature.ui.base.AppFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginForkFragment : AppFragment() {

    override val layoutRes: Int = R.layout.activity_splash

    /**
     * Koin provides the view model lazily, tied to this fragment.
     */
    override val viewModel by viewModel<LoginForkViewModel>()

    override fun onCreateLayoutBinding() {
        // nothing to bind in Splash
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
