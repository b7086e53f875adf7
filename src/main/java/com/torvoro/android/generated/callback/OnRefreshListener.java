package com.torvoro.android.generated.callback;

/**
 * Holds a Listener for swipe refresh; its sourceId is not kept.
 */
public final class OnRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final Listener listener;
    public OnRefreshListener(Listener listener, int sourceId) {
        this.listener = listener;
    }
    public interface Listener {
    }
}
