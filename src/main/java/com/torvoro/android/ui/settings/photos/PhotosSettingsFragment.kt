/*
 * Shows the photo settings screen by giving AppFragment the fragment_photos_settings layout and a
 * Koin-injected PhotosSettingsViewModel; setup and view teardown add nothing to the base class
 * behaviour.
 */
package com.torvoro.android.ui.settings.photos

import com.torvoro.android.R
import com.torvoro.android.databinding.FragmentPhotosSettingsBinding
import com.torvoro.feature.ui.base.AppFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhotosSettingsFragment : AppFragment<PhotosSettingsViewModel, FragmentPhotosSettingsBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_photos_settings

    override val viewModel by viewModel<PhotosSettingsViewModel>()

    override fun onSetup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
