/*
 * Builds an EventsViewModel for Koin by resolving the RxBus, Sync and EventRepository from the
 * requesting scope; parameters are ignored and INSTANCE is the shared definition object.
 */
package com.torvoro.android.di

import com.torvoro.android.ui.events.EventsViewModel
import com.torvoro.data.EventRepository
import com.torvoro.data.sync.Sync
import com.torvoro.feature.base.rx.RxBus
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class EventsViewModelDefinition : Function2<Scope, DefinitionParameters, EventsViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventsViewModel {
        // All three collaborators are resolved at creation time, so each must be declared in a
        // loaded module.
        return EventsViewModel(
            rxBus = scope.get<RxBus>(),
            synchronization = scope.get<Sync>(),
            events = scope.get<EventRepository>(),
        )
    }

    companion object {
        val INSTANCE: EventsViewModelDefinition = EventsViewModelDefinition()
    }
}
