package com.torvoro.android.model;

import com.torvoro.model.JavaContinuation;

/**
 * Stores a Long result into the shared config.
 */
public class ConfigLongContinuation extends JavaContinuation<Long> {

    /**
     * The ModelImpl argument is not kept.
     */
    public ConfigLongContinuation(ModelImpl modelImpl) {

    }

    @Override
    public void onResult(Long result) {
        // A non-Long result throws ClassCastException, and a null result throws
        // NullPointerException on unboxing.
        long expiration = result;
        ModelImpl.getConfig().setCertificateExpiration(expiration);
    }
}
