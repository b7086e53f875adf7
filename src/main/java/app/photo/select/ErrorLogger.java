package app.photo.select;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Shared consumer that logs a Throwable at debug level through Timber.
 */
public final class ErrorLogger implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Object error) {
        // Non-Throwable input throws ClassCastException.
        Timber.d((Throwable) error);
    }
}
