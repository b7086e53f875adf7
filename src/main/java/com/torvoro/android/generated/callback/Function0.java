package com.torvoro.android.generated.callback;

import com.torvoro.android.databinding.ItemEventBinding;
import com.torvoro.android.databinding.ItemEventBindingImpl;
import com.torvoro.android.model.entity.recycler.EventItem;
import com.torvoro.android.ui.events.EventViewModel;

/**
 * Kotlin no-argument callback for an event item's binding; sourceId is accepted but not stored.
 */
public final class Function0 implements kotlin.jvm.functions.Function0 {
    public final Listener listener;
    public Function0(Listener listener, int sourceId) {
        this.listener = listener;
    }
    @Override
    public java.lang.Object invoke() {
        // the listener is the event item's binding
        ItemEventBinding binding = (ItemEventBindingImpl) this.listener;
        EventItem listenerEventItem = binding.eventItem;
        EventViewModel listenerViewModel = binding.viewModel;
        // Without a view model the call does nothing. The icon image view is passed along with the
        // item.
        if (listenerViewModel != null) {
            listenerViewModel.startActionModeAndSelect(listenerEventItem, binding.iconImage);
        }
        return null;
    }
    public interface Listener {
    }
}
