/*
 * Supplies an input stream on demand through one factory method.
 */
package com.rallemex.teagger.provider;

import java.io.InputStream;

public interface InputStreamProvider {
    InputStream openInputStream();
}
