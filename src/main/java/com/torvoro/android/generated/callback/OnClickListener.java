/*
 * Wraps a view click so that one Listener shared by several views receives the sourceId given at
 * construction and can tell which view fired.
 */
package com.torvoro.android.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener listener;
    public final int sourceId ;
    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The sourceId fixed in the constructor travels with the clicked view.
        listener.onViewClick(sourceId, callbackArg_0);
    }
    public interface Listener {
        public void onViewClick(int sourceId , android.view.View view);
    }
}
