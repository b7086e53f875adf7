package com.torvoro.android.ui.events

import com.torvoro.data.EventRepository
import com.torvoro.data.sync.Sync
import com.torvoro.feature.base.rx.RxBus

// Type 1: event list
class EventsViewModel(
	rxBus: RxBus,
	synchronization: Sync,
	events: EventRepository
) : EventViewModel(1, rxBus, synchronization, events)
