/*
 * Shows the color list screen and shares the host activity's EditButtonsViewModel through Koin's
 * sharedViewModel, so it works on the same editing state as the other edit screens. Once the view
 * exists, it adds one vertical and one horizontal divider decoration to colorsList, so separators
 * are drawn along both axes.
 */
package com.torvoro.android.ui.buttons.color

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import com.torvoro.android.R
import com.torvoro.android.databinding.ActivityButtonColorBinding
import com.torvoro.android.ui.buttons.edit.EditButtonsViewModel
import com.torvoro.feature.ui.base.AppFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ColorButtonFragment : AppFragment<EditButtonsViewModel, ActivityButtonColorBinding>() {

    override val layoutId: Int =
        R.layout.activity_button_color
    /**
     * Scoped to the activity, so this fragment and EditButtonsFragment use the same ViewModel
     * instance.
     */
    override val viewModel by sharedViewModel<EditButtonsViewModel>()

    override fun onSetup() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val headerDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        binding.colorsList.addItemDecoration(headerDecoration)
        // The HORIZONTAL divider separates items placed side by side, adding to the VERTICAL one
        // above.
        binding.colorsList.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.HORIZONTAL
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
