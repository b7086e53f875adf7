/*
 * Hosts the GPS settings screen on the shared AppFragment base. Koin supplies its view model
 * lazily, and plain accessors expose the layout resource and the view model.
 */
package com.torvoro.android.ui.settings.gps

import android.os.Bundle
import android.view.View
import com.torvoro.android.R
import com.torvoro.android.databinding.FragmentGpsSettingsBinding
import com.torvoro.feature.ui.base.AppFragment
import com.rallemex.teanity.viewmodel.TeanityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class GpsSettingsFragment : AppFragment<GpsSettingsViewModel, FragmentGpsSettingsBinding>(), KoinComponent {

    /**
     * This is a lazy Koin delegate, so the view model is resolved on first access and is tied to
     * this fragment's ViewModelStore.
     */
    override val viewModel by viewModel<GpsSettingsViewModel>()
    override val layoutId = R.layout.fragment_gps_settings
    override fun onSetup() {}

    fun layoutRes(): Int {
        return layoutId
    }

    fun createViewModel(): TeanityViewModel {
        return viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After state restore, show the edit distance dialog again if its fragment exists but is not added
        savedInstanceState
            ?: return
        // The method stops here when findDialog returns null, or when the found dialog is already
        // added and needs no restoring.
        EditDistanceDialog
            .findDialog(this)
            ?.takeUnless { it.isAdded }
            ?: return

        // The view model re-shows the dialog, rather than the fragment reusing the detached
        // instance it found.
        viewModel.showEditDistance()
    }
}
