package com.torvoro.android.ui.login;

/**
 * Does nothing on pause or resume. Use it where a state needs no setup or teardown.
 */
public final class DefaultStateExecutor implements LoginCodeStateExecutor {

    @Override
    public void onPause() {
        // nothing
    }

    @Override
    public void onResume() {
        // nothing
    }
}
