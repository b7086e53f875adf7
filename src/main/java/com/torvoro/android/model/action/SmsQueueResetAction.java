package com.torvoro.android.model.action;

/**
 * Two queue operations. SmsQueueResetActionImpl implements both as no-ops.
 */
public interface SmsQueueResetAction {

    void clear();

    void reset();
}
