package com.torvoro.network;

import java.util.List;

/**
 * Supplies the input and output middleware types declared in Gateway.
 */
public interface MiddlewareCollector {
    List<Gateway.InputMiddleware> getInputMiddlewares();

    List<Gateway.OutputMiddleware> getOutputMiddlewares();
}
