package com.torvoro.android.ui.settings.gps;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * RxJava Consumer that passes each received value to withMap.
 */
public final class ManageGpsCirclesFragmentKt$sam$i$io_reactivex_functions_Consumer$0 implements Consumer {

    // the constructor argument is not used; values always go to the withMap callback
    public ManageGpsCirclesFragmentKt$sam$i$io_reactivex_functions_Consumer$0(Function1 function1) {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ManageGpsCirclesFragment$withMap$2.INSTANCE.invoke(obj);
    }
}
