package com.torvoro.feature.base.rx

/**
 * Tells listeners that the stored GPS circles have changed.
 */
class GpsCirclesTableChange : RxBus.Event()
