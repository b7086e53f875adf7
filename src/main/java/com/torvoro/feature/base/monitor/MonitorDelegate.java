package com.torvoro.feature.base.monitor;

import java.util.List;

/**
 * What MonitoringService drives: the set of monitors as one.
 */
public interface MonitorDelegate {

    /**
     * Starts the enabled monitors that are stopped, closes the disabled ones that run, and returns
     * how many are enabled.
     */
    int getCount();

    /**
     * The log lines of the running monitors, shown in the service's notification.
     */
    List<String> getMessages();

    /**
     * Closes every running monitor.
     */
    void close();
}
