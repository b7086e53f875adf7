package com.torvoro.android.ui.events

import com.torvoro.data.EventRepository
import com.torvoro.data.sync.Sync
import com.torvoro.feature.base.rx.RxBus

// Type 2: history
class HistoryViewModel(
	rxBus: RxBus,
	synchronization: Sync,
	events: EventRepository
) : EventViewModel(2, rxBus, synchronization, events)
