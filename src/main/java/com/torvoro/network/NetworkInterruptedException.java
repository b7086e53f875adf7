package com.torvoro.network;

import java.io.IOException;

/**
 * IOException carrying a wrapped cause in its own public field.
 */
public final class NetworkInterruptedException extends IOException {

    public final Throwable cause;

    public NetworkInterruptedException(Throwable cause) {
        this.cause = cause;
    }

    /**
     * Needed because the cause is never passed to the super constructor.
     */
    @Override
    public Throwable getCause() {
        return cause;
    }
}
