package com.google.firebase.crashlytics.internal;

import android.util.Log;

/**
 * Stand-in for Crashlytics' internal logger (part of the Crashlytics stand-in, see
 * FirebaseCrashlytics): it writes debug lines to the Android log under the tag "FirebaseCrashlytics".
 */
public class Logger {
    public void d(String text) {
        Log.d("FirebaseCrashlytics", text);
    }
}
