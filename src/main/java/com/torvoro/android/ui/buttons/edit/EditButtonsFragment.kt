/*
 * Shows the edit screen's toolbar and keeps its menu items in step with the shared
 * EditButtonsViewModel. The save item's enabled state follows viewModel.validity. It is set from
 * the current value when the view is created and again on each change. Pin and unpin visibility is
 * recomputed on each resume and whenever an UpdatePinState event reaches this fragment. Both items
 * are hidden for a default button or below API N_MR1; otherwise exactly one of them shows.
 */
package com.torvoro.android.ui.buttons.edit

import com.torvoro.android.Helpers
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.torvoro.android.R
import com.torvoro.android.databinding.ActivityButtonsEditBinding
import com.torvoro.feature.ui.base.AppFragment
import com.rallemex.teanity.viewevent.base.FragmentExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditButtonsFragment : AppFragment<EditButtonsViewModel, ActivityButtonsEditBinding>() {

    override val layoutId: Int = R.layout.activity_buttons_edit
    override val viewModel by sharedViewModel<EditButtonsViewModel>()

    override fun onSetup() {

    }

    fun updatePinVisibility() {
        // Both items are used without null checks, so the menu must already contain them when this
        // runs.
        val pin = binding.editToolbar.menu.findItem(R.id.action_pin)
        val unpin = binding.editToolbar.menu.findItem(R.id.action_unpin)

        if (viewModel.buttonOrDefault.usesDefault) {
            pin.isVisible = false
            unpin.isVisible = false
            return
        }

        // App shortcuts exist from N_MR1 (API 25) on, so older devices never show either item.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val hasShortcut = Helpers.id.hasShortcut(requireContext(), viewModel.buttonId)
            // For example, hasShortcut true shows only unpin, and false shows only pin.
            pin.isVisible = !hasShortcut
            unpin.isVisible = hasShortcut
        } else {
            pin.isVisible = false
            unpin.isVisible = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on resume picks up shortcut changes made while the fragment was not in the
        // foreground.
        updatePinVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; a null validity
        // counts as invalid.
        viewModel.validity.observe(viewLifecycleOwner, Observer {
            binding.editToolbar.menu.findItem(R.id.action_save)?.isEnabled = it ?: false
        })
        // Applies the current value at once; the safe-call skips this when the menu lacks
        // action_save.
        binding.editToolbar.menu.findItem(R.id.action_save)?.isEnabled = viewModel.validity.value ?: false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Delivered through the view-event mechanism; any other fragment type ignores it.
     */
    class UpdatePinState : ViewEvent(), FragmentExecutor {
        override fun invoke(fragment: Fragment) {
            if (fragment !is EditButtonsFragment) return
            fragment.updatePinVisibility()
        }
    }
}
