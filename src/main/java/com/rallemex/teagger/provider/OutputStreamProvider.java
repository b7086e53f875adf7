/*
 * Supplies an output stream on demand through one factory method.
 */
package com.rallemex.teagger.provider;

import java.io.OutputStream;

public interface OutputStreamProvider {
    OutputStream openOutputStream();
}
