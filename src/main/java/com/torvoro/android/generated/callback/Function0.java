package com.torvoro.android.generated.callback;

/**
 * Kotlin no-argument callback; forwards the call with its sourceId, so one Listener can tell
 * which view fired.
 */
public final class Function0 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final Listener listener;
    public final int sourceId ;
    public Function0(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }
    @Override
    public kotlin.Unit invoke() {
        listener._internalCallbackInvoke(sourceId);
        return kotlin.Unit.INSTANCE;
    }
    public interface Listener {
        public void _internalCallbackInvoke(int sourceId);
    }
}
