package com.torvoro.android;

/**
 * Build constants of the app (the Android build generates this class; this build does not).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.torvoro.android";

    private BuildConfig() {
    }
}
