package com.torvoro.android.model.monitor

import com.torvoro.feature.base.monitor.Monitor
import com.torvoro.feature.base.monitor.MonitorDelegate
import com.torvoro.feature.photo.PhotoTakenMonitor
import com.torvoro.feature.wifi.WifiSSIDMonitor

object Monitors: MonitorDelegate {
    /**
     * This must stay declared above allMonitors, or it would still be null when allMonitors is
     * built.
     */
    val builtInMonitors: Array<Monitor> = arrayOf(
                PhotoTakenMonitor(),
                WifiSSIDMonitor()
        )

    val allMonitors: Array<Monitor> = FlavorMonitors.MONITORS + builtInMonitors

    /**
     * Only running monitors contribute, each with all of its log lines.
     */
    override fun getMessages(): List<String> {
        return allMonitors.asSequence()
                .filter { it.isRunning }
                .map { it.logs.toList() }
                .flatten()
                .toList()
    }

    /**
     * This call has side effects. It starts enabled monitors that are stopped and closes disabled
     * ones that are running, before counting.
     */
    override fun getCount(): Int {
        allMonitors.forEach {
            if (it.isEnabled && !it.isRunning) it.start()
            else if (!it.isEnabled && it.isRunning) it.close()
        }
        return allMonitors.count { it.isEnabled }
    }

    override fun close() {
        allMonitors.asSequence()
                .filter { it.isRunning }
                .forEach { it.close() }
    }
}
