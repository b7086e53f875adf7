/*
 * History variant of the event list: Koin supplies a HistoryViewModel, which createViewModel hands
 * to the base class.
 */
package com.torvoro.android.ui.events

import com.rallemex.teanity.viewmodel.TeanityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryFragment : EventsFragment() {
    override val viewModel: HistoryViewModel by viewModel()

    override fun createViewModel(): TeanityViewModel {
        return viewModel
    }
}
