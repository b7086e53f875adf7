package com.torvoro.android.model.action;

/**
 * Calling clear() or reset() here has no effect.
 */
public final class SmsQueueResetActionImpl
        implements SmsQueueResetAction {

    @Override
    public void reset() {
    }

    @Override
    public void clear() {
    }
}
