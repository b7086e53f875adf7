package com.rallemex.teagger;

import android.content.Context;
import android.net.Uri;

import com.rallemex.teagger.entry.LogEntryDelegate;

import java.io.File;
import java.lang.ref.WeakReference;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Logging facade; the Continuation-taking methods are Kotlin suspend functions that return either
 * the result or a suspension marker.
 */
public interface Teagger {

    int INITIAL_VALUE = initialValue();

    static int initialValue() {
        return 0;
    }

    final class Companion {
        /**
         * Holds the single shared instance; it is null until something assigns it.
         */
        public static Teagger instance = null;
        /**
         * A WeakReference, so holding the Context here does not keep it from being garbage
         * collected.
         */
        public static WeakReference<Context> contextRef = null;
        public static final Companion INSTANCE = new Companion();
    }

    final class Initializer {}

    void log(final int priority, final String tag, final String msg);

    void logError(final Throwable throwable);

    Object isEnabled(Continuation<? super Boolean> continuation);

    Object getLogFile(Continuation<? super File> continuation);

    Object observeLogs(Continuation<? super Flow<String>> continuation);

    void setEntryDelegate(LogEntryDelegate entryDelegate);

    Object exportLog(
        Context context,
        String fileName,
        Continuation<? super Uri> continuation
    );

    LogEntryDelegate getEntryDelegate();


}
