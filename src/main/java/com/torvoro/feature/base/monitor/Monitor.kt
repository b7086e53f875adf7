package com.torvoro.feature.base.monitor

/**
 * A background watcher run by MonitoringService (through a [MonitorDelegate]): it is started while
 * its preference [isEnabled] says so and closed otherwise.
 */
interface Monitor {

    /**
     * True between [start] and [close].
     */
    val isRunning: Boolean

    /**
     * Whether the settings ask for this monitor; read on every check.
     */
    val isEnabled: Boolean

    /**
     * One line per event kind this monitor records, shown in the service's notification.
     */
    val logs: List<String>

    fun start()

    fun close()
}
