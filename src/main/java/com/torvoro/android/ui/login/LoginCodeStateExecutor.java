package com.torvoro.android.ui.login;

/**
 * Hooks run when the login-code screen pauses and resumes.
 */
public interface LoginCodeStateExecutor {

    static int initialStateValue() {
        return 0;
    }

    /**
     * Gets 0 from a method call, so it is not a compile-time constant and is not inlined into
     * callers.
     */
    int STATE_INITIAL = initialStateValue();

    void onPause();

    void onResume();

}
