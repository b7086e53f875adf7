package com.torvoro.android.ui.settings.gps;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * RxJava Consumer that passes each received value to the given function (withMap's callback).
 */
public final class FunctionConsumer implements Consumer {

    private final Function1 function;

    public FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        function.invoke(value);
    }
}
