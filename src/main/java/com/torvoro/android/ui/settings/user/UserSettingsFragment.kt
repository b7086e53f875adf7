/*
 * Settings screen for user options: AppFragment receives the user settings layout id and a view
 * model resolved lazily from Koin.
 */
package com.torvoro.android.ui.settings.user

import com.torvoro.android.R
import com.torvoro.android.databinding.FragmentUserSettingsBinding
import com.torvoro.feature.ui.base.AppFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserSettingsFragment : AppFragment<UserSettingsViewModel, FragmentUserSettingsBinding>() {

    override val layoutId = R.layout.fragment_user_settings
    override val viewModel: UserSettingsViewModel by viewModel()
}
