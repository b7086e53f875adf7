/*
 * Declares a contract for switching synchronization on or off and for running a sync.
 */
package com.torvoro.data.sync;

public interface Sync {
    void setSyncEnabled(boolean enabled);

    void performSync();
}
