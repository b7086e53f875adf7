/*
 * Event screen that gets its own fragment-scoped EventsViewModel from Koin and otherwise relies on
 * EventsFragment.
 */
package com.torvoro.android.ui.events

import org.koin.androidx.viewmodel.ext.android.viewModel

class EventFragment: EventsFragment() {

    override val viewModel: EventsViewModel by viewModel()

    override fun createViewModel() = viewModel

    override fun onSetup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
