/*
 * Exposes an empty Monitor array, so a loop over MONITORS runs no iterations.
 */
package com.torvoro.android.model.monitor;

import com.torvoro.feature.base.monitor.Monitor;

public final class FlavorMonitors {
    public static final Monitor[] MONITORS = new Monitor[]{};
}
