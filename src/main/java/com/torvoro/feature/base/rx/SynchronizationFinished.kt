package com.torvoro.feature.base.rx

/**
 * Posted when a synchronization run ends, whether it succeeded or not.
 */
class SynchronizationFinished(val isSuccessful: Boolean) : RxBus.Event()
