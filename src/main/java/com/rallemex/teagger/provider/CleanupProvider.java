/*
 * Exposes one boolean query telling callers whether cleanup should run.
 */
package com.rallemex.teagger.provider;

public interface CleanupProvider {

    boolean shouldCleanup();

}
