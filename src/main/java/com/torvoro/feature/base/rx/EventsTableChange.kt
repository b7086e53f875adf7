package com.torvoro.feature.base.rx

/**
 * Tells listeners that the stored events have changed.
 */
class EventsTableChange : RxBus.Event()
