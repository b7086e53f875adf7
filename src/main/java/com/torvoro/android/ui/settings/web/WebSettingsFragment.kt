/*
 * Settings screen for web options: AppFragment receives the web settings layout id and a
 * WebSettingsViewModel resolved lazily from Koin.
 */
package com.torvoro.android.ui.settings.web

import com.torvoro.android.R
import com.torvoro.android.databinding.FragmentWebSettingsBinding
import com.torvoro.feature.ui.base.AppFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebSettingsFragment : AppFragment<WebSettingsViewModel, FragmentWebSettingsBinding>() {

    override val layoutId = R.layout.fragment_web_settings
    override val viewModel: WebSettingsViewModel by viewModel()
}
