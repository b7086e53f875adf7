package com.torvoro.android.generated.callback;

/**
 * Forwards swipe refreshes with the sourceId, so one Listener can tell which view fired.
 */
public final class OnRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    public final Listener listener;
    public final int sourceId ;
    public OnRefreshListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }
    @Override
    public void onRefresh() {
        listener._internalCallbackOnRefresh(sourceId);
    }
    public interface Listener {
        public void _internalCallbackOnRefresh(int sourceId);
    }
}
