/*
 * Shows a pager of event details whose toolbar has a retry item that spins while the view model
 * reports a refresh. The view model is built from arguments parsed out of the fragment's bundle.
 * From view creation until view destruction, a property callback on the view model redraws the
 * retry item whenever the refreshing property changes. Two nested view events act on the screen:
 * one asks to confirm a delete and another moves the pager to an index.
 */
package com.torvoro.android.ui.events.swipe

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import com.torvoro.android.BR
import com.torvoro.android.R
import com.torvoro.android.databinding.FragmentSwipeEventDetailBinding
import com.torvoro.feature.ui.base.AppFragment
import com.rallemex.teanity.viewevent.base.ContextExecutor
import com.rallemex.teanity.viewevent.base.FragmentExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class SwipeEventDetailFragment : AppFragment<SwipeEventDetailViewModel, FragmentSwipeEventDetailBinding>() {

    override val layoutId: Int = R.layout.fragment_swipe_event_detail
    /**
     * The arguments parser throws if a required key is missing, so a bad bundle fails on first
     * access to the view model.
     */
    override val viewModel: SwipeEventDetailViewModel by viewModel { parametersOf(SwipeEventDetailFragmentArgs.fromBundle(requireArguments())) }

    override fun onSetup() {

    }

    /**
     * Lazy, so every refresh update reuses one inflated spinner view, created with no parent.
     */
    private val refreshActionViewLazy = lazy {
        layoutInflater.inflate(R.layout.menu_action_view_refresh, null, false)
    }

    /**
     * Only the refreshing id is handled, and every other property change is ignored.
     */
    private val propertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            when (propertyId) {
                // binding property id that drives the refresh action
                BR.refreshing -> updateRefreshAction()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the registration in onViewCreated, so the callback does not redraw a
        // toolbar from a view that is gone.
        viewModel.removeOnPropertyChangedCallback(propertyChangedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.addOnPropertyChangedCallback(propertyChangedCallback)
        // The callback fires only on later changes, so the current state is drawn once here.
        updateRefreshAction()
    }

    private fun updateRefreshAction() {
        // If the menu or the retry item is absent, the whole update does nothing.
        val menuItem = binding.swipeDetailToolbar.menu?.findItem(R.id.action_retry)
        menuItem?.run {
            // A synced event hides the item, and nothing in this method shows it again.
            if (viewModel.isSynced) {
                isVisible = false
            } else {
                // The shared view is reset first, so a spin left over from an earlier update never
                // carries on.
                val actionView = refreshActionViewLazy.value.apply {
                    clearAnimation()
                    visibility = View.GONE
                }
                // The spinner is attached only while refreshing; otherwise the action view is
                // cleared and the item shows its plain menu form.
                this.actionView = if (viewModel.isRefreshing) actionView else null
                this.actionView?.run {
                    clearAnimation()
                    visibility = View.VISIBLE
                    // A fresh animation is loaded each time and repeats without end, until the
                    // next update clears it.
                    val rotate = AnimationUtils.loadAnimation(requireContext(), R.anim.refresh_menu_item).apply {
                        repeatCount = Animation.INFINITE
                    }
                    this.animation = rotate
                }
            }
        }
    }

    /**
     * Shows a confirmation dialog in which only the OK button runs onSuccess, while Cancel only
     * closes it.
     */
    class DeleteDialog(private val onSuccess: () -> Unit) : ViewEvent(), ContextExecutor {
        override fun invoke(context: Context) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(context).apply {
                setMessage(R.string.event_delete_alert)
                setPositiveButton(R.string.button_ok) { _, _ ->
                    onSuccess()
                }
                setNegativeButton(R.string.button_cancel, null)
            }
            builder.show()
        }
    }

    /**
     * Runs only against this fragment type, and any other fragment is ignored.
     */
    class SelectItemAt(private val index: Int): ViewEvent(), FragmentExecutor {
        override fun invoke(fragment: Fragment) {
            if (fragment !is SwipeEventDetailFragment) return

            when {
                // An index of -1 is only logged, and the pager stays where it is.
                index == -1 -> Timber.d("Index $index is invalid")
                else -> fragment.binding.pager.post { fragment.binding.pager.setCurrentItem(index, false) }
            }
        }
    }
}
