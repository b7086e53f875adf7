/*
 * Shows the icon list for button editing, using the EditButtonsViewModel shared across the
 * activity through Koin. After the base class sets up the view, it adds vertical and horizontal
 * dividers to the icon list.
 */
package com.torvoro.android.ui.buttons.icon

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import com.torvoro.android.R
import com.torvoro.android.databinding.ActivityButtonIconBinding
import com.torvoro.android.ui.buttons.edit.EditButtonsViewModel
import com.torvoro.feature.ui.base.AppFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class IconButtonFragment: AppFragment<EditButtonsViewModel, ActivityButtonIconBinding>() {

    override val layoutId: Int
        get() = R.layout.activity_button_icon

    /**
     * Activity-scoped, so other fragments in the same activity that ask for EditButtonsViewModel
     * get this same instance.
     */
    override val viewModel: EditButtonsViewModel by sharedViewModel()

    fun createViewModel() = viewModel

    override fun onSetup() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One decoration per orientation draws lines between items both down and across the list.
        binding.iconsList.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        binding.iconsList.addItemDecoration(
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
