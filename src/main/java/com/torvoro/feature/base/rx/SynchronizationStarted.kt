package com.torvoro.feature.base.rx

/**
 * Posted when a synchronization run with the server begins.
 */
class SynchronizationStarted : RxBus.Event()
