package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics, a crash-reporting service that needs a Firebase project and
 * the Google build plugin's build id, neither of which is here. It takes the calls the app makes
 * and reports nothing.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
    }

    public void log(String message) {
    }

    public void recordException(Throwable throwable) {
    }
}
