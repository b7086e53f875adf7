/*
 * Supplies a fixed set of gateway middlewares: three output middlewares in a set order and no
 * input middlewares. The single shared INSTANCE returns the same static lists on every call, so
 * callers share them.
 */
package com.torvoro.android.model.synchronization.middleware;

import com.torvoro.network.Gateway;
import com.torvoro.network.MiddlewareCollector;
import com.torvoro.network.middleware.ByeRejectMiddleware;
import com.torvoro.network.middleware.DrainRejectMiddleware;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;

public final class MiddlewareCollectorImpl implements MiddlewareCollector {

    /**
     * List order is DrainReject, then Logout, then ByeReject, exactly as written; the list is
     * built once, when the class loads.
     */
    public static final List<Gateway.OutputMiddleware> OUTPUT_MIDDLEWARES = ArraysKt.asList(
            new Gateway.OutputMiddleware[]{
                    new DrainRejectMiddleware(),
                    new LogoutMiddleware(),
                    new ByeRejectMiddleware()
            }
    );

    public static final MiddlewareCollectorImpl INSTANCE = new MiddlewareCollectorImpl();

    @Override
    public List<Gateway.OutputMiddleware> getOutputMiddlewares() {
        return OUTPUT_MIDDLEWARES;
    }

    @Override
    public List<Gateway.InputMiddleware> getInputMiddlewares() {
        // Kotlin's shared empty list object is returned, so callers receive no input middlewares.
        return EmptyList.INSTANCE;
    }

}
