package com.torvoro.android.ui.login;

/**
 * Does nothing on entering or leaving a state. Use it where a state needs no setup or teardown.
 */
public final class DefaultStateExecutor implements LoginCodeStateExecutor {

    @Override
    public void onEnterState() {
        // nothing
    }

    @Override
    public void onExitState() {
        // nothing
    }
}
