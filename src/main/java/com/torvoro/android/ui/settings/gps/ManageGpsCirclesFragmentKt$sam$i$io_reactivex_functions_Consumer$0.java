package com.torvoro.android.ui.settings.gps;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * RxJava Consumer that passes each received value to the given function (withMap's callback).
 */
public final class ManageGpsCirclesFragmentKt$sam$i$io_reactivex_functions_Consumer$0 implements Consumer {

    private final Function1 function;

    public ManageGpsCirclesFragmentKt$sam$i$io_reactivex_functions_Consumer$0(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        function.invoke(obj);
    }
}
