/*
 * Wraps a toolbar menu click and forwards it, with the sourceId given at construction, to one
 * Listener that can serve several toolbars.
 */
package com.torvoro.android.generated.callback;

public final class OnMenuItemClickListener implements androidx.appcompat.widget.Toolbar.OnMenuItemClickListener {
    public final Listener listener;
    public final int sourceId ;
    public OnMenuItemClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }
    @Override
    public boolean onMenuItemClick(android.view.MenuItem callbackArg_0) {
        // The Listener's result is returned to the toolbar as whether the click was handled.
        return listener.onMenuItemClick(sourceId, callbackArg_0);
    }
    public interface Listener {
        public boolean onMenuItemClick(int sourceId , android.view.MenuItem item);
    }
}
