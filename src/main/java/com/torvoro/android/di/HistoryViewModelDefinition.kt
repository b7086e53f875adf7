/*
 * Builds a HistoryViewModel for Koin from the RxBus, Sync and EventRepository resolved in the
 * requesting scope, taking the same inputs as the events view model; INSTANCE is the shared
 * definition object.
 */
package com.torvoro.android.di

import com.torvoro.android.ui.events.HistoryViewModel
import com.torvoro.data.EventRepository
import com.torvoro.data.sync.Sync
import com.torvoro.feature.base.rx.RxBus
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class HistoryViewModelDefinition : Function2<Scope, DefinitionParameters, HistoryViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): HistoryViewModel {
        // Each dependency is resolved at creation time and must be declared in a loaded module.
        return HistoryViewModel(
            rxBus = scope.get<RxBus>(),
            synchronization = scope.get<Sync>(),
            events = scope.get<EventRepository>(),
        )
    }

    companion object {
        val INSTANCE: HistoryViewModelDefinition = HistoryViewModelDefinition()
    }
}
