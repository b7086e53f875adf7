package com.torvoro.android.ui.settings.photos

import com.torvoro.android.R
import com.torvoro.feature.ui.base.AppFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhotosSettingsFragment : AppFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_photos_settings

    /**
     * Koin resolves the view model, scoped to this fragment.
     */
    override val viewModel by viewModel<PhotosSettingsViewModel>()

    override fun setupViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
