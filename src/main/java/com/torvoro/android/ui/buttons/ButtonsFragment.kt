/*
 * Shows the button list in a RecyclerView with a spannable adapter, lets the user reorder entries
 * by drag and drop, and keeps the toolbar's Cancel and Edit actions in step with the view model's
 * toolbar state. Drags go through the lazily built touch callback. It edits a copy of
 * viewModel.items, hands the copy to items.update, and calls viewModel.updatePositions once the
 * drag ends. Toolbar visibility is recomputed on every toolbarState emission and once when the
 * view is created. GroupUpdateDialog is a view event that opens a single-field rename dialog and
 * reports either the entered name or a cancel.
 */
package com.torvoro.android.ui.buttons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvoro.android.R
import com.torvoro.android.databinding.DialogSingleEdittextBinding
import com.torvoro.android.databinding.FragmentButtonsBinding
import com.torvoro.android.model.entity.ButtonTitleItem
import com.torvoro.android.model.entity.recycler.SpannableItem
import com.torvoro.feature.ui.base.AppFragment
import com.rallemex.teanity.databinding.GenericRvItem
import com.rallemex.teanity.viewevent.base.FragmentExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ButtonsFragment : AppFragment<ButtonsViewModel, FragmentButtonsBinding>() {
    override val layoutId: Int = R.layout.fragment_buttons

    override val viewModel: ButtonsViewModel by viewModel()


    override fun onSetup() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // SpannableItemAdapter reads the layout manager when it is attached, so span sizing
        // depends on the manager this RecyclerView already has at this point.
        binding.settingsButtonsContent.adapter = SpannableItemAdapter<GenericRvItem>()
        binding.settingsButtonsContent.addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        binding.settingsButtonsContent.addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL)
        )

        // Reading touchHelper here creates the lazy callback. Attaching it allows dragging in all
        // four directions and no swiping.
        ItemTouchHelper(touchHelper).attachToRecyclerView(binding.settingsButtonsContent)

        viewModel.toolbarState.observe(viewLifecycleOwner) { toolbarState ->
            Timber.d("Updated edit mode to $toolbarState")
            binding.invalidateAll()
            // A null state falls back to the defaults, which count as empty and hide both actions.
            updateToolbar(toolbarState ?: ToolbarState())
        }
        // Sets the initial visibility from the current item count with edit mode off.
        updateToolbar(ToolbarState(isEmpty = viewModel.items.isEmpty()))
    }

    /**
     * Cancel shows only for a non-empty list in edit mode, and Edit only for a non-empty list
     * outside edit mode. For example, isEmpty=false with isEditMode=true shows Cancel and hides
     * Edit, and an empty list hides both. Menu items that are not found are skipped.
     */
    fun updateToolbar(toolbarState: ButtonsFragment.ToolbarState) {
        val menuActionCancel = binding.buttonsToolbar.menu.findItem(R.id.action_cancel)
        val menuActionEdit = binding.buttonsToolbar.menu.findItem(R.id.action_edit)
        menuActionCancel?.let {
            val isCancelVisible = !toolbarState.isEmpty && toolbarState.isEditMode
            Timber.d("Cancel ($it) $isCancelVisible")
            it.setVisible(isCancelVisible)
        }
        menuActionEdit?.let {
            val isEditVisible = !(toolbarState.isEmpty || toolbarState.isEditMode)
            Timber.d("Edit ($it) $isEditVisible")
            it.setVisible(isEditVisible)
        }
    }

    private val touchHelper: ItemTouchHelper.SimpleCallback by lazy { object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.DOWN or ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
    ) {
        /**
         * The item is looked up in viewModel.items by the holder's adapter position. SpannableItem
         * rows return no flags, so they can't be dragged.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
                when(viewModel.items[viewHolder.adapterPosition]) {
                    is SpannableItem -> 0
                    else -> super.getMovementFlags(recyclerView, viewHolder)
                }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                            target: RecyclerView.ViewHolder): Boolean {
            // Positions of the dragged item and of the drop target in the adapter data
            val from = viewHolder.adapterPosition
            val to = target.adapterPosition
            // A move onto position 0 is refused while the last item is the untitled group title.
            if (viewModel.items.toMutableList().last() is ButtonTitleItem
                    && (viewModel.items.toMutableList().last() as ButtonTitleItem).title == viewModel.untitledTitle
                    && to == 0) {
                return false
            }
            val list = viewModel.items.toMutableList()
            // runCatching discards any exception from removeAt or add, and the code continues with
            // the list as it is.
            list.runCatching { add(to, removeAt(from)) }
            // If the move leaves a non-title item at the end and no untitled title exists
            // anywhere, one is inserted at the front.
            if (list.last() !is ButtonTitleItem) {
                if (list.none { it is ButtonTitleItem && it.title == viewModel.untitledTitle }) {
                    list.add(0, ButtonTitleItem(viewModel.untitledTitle))
                }
            }
            viewModel.items.update(list)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        /**
         * When dragging ends, the callback receives a non-drag state. That hides the guide and has
         * the view model recompute positions once, rather than on every onMove.
         */
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                binding.dragGuide.visibility = View.VISIBLE
            } else {
                binding.dragGuide.visibility = View.GONE
                // Update after dragging stops
                viewModel.updatePositions()
            }
        }
    } }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Every return to the fragment leaves edit mode.
        viewModel.isEditMode = false
    }

    /**
     * Done passes the field text, or an empty string if the text is null. The cancel callback
     * fires only when the dialog is cancelled, for example by back or an outside tap, and not
     * after Done.
     */
    class GroupUpdateDialog(private val fromName: String, private val callback: (name: String) -> Unit,
                            private val cancelCallback: () -> Unit): ViewEvent(), FragmentExecutor {
        override fun invoke(fragment: Fragment) {
            val binding = DialogSingleEdittextBinding.inflate(LayoutInflater.from(fragment.requireContext()))
            binding.inputText.setText(fromName)
            binding.inputLayout.hint = fragment.resources
                    .getString(R.string.buttons_category_dialog_hint)
            MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(R.string.buttons_category_dialog_title)
                    .setView(binding.root)
                    .setPositiveButton(R.string.settings_button_done) { _, _ -> callback(binding.inputText.text?.toString() ?: "") }
                    .setOnCancelListener { cancelCallback() }
                    .show()
        }

        override fun onError(throwable: Throwable) = super.onError(throwable)
    }




    /**
     * The defaults describe an empty list outside edit mode.
     */
    data class ToolbarState(val isEmpty: Boolean = true, val isEditMode: Boolean = false)
}
