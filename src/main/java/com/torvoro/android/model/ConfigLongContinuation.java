package com.torvoro.android.model;

import com.torvoro.model.JavaContinuation;
import com.torvoro.model.Preferences;

/**
 * Stores a Long result into the shared config.
 */
public class ConfigLongContinuation extends JavaContinuation {

    /**
     * The ModelImpl argument is not kept.
     */
    public ConfigLongContinuation(ModelImpl modelImpl) {

    }

    @Override
    public void onResult(Object result) {
        // A non-Long result throws ClassCastException, and a null result throws
        // NullPointerException on unboxing.
        long id = (Long) result;
        Preferences.Config.idDelegate.setValue(
                ModelImpl.getConfig(),
                Preferences.Config.delegatedProperties[1],
                id
        );
    }
}
