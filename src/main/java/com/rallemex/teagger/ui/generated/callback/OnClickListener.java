/*
 * Routes clicks from the logger screen's buttons to its view model, using the click type fixed at
 * construction to pick the action. Type 1 clears the log and then publishes a finish event. Type 2
 * shares the log using the clicked view's context. Any other type does nothing.
 */
package com.rallemex.teagger.ui.generated.callback;

import android.view.View;

import com.rallemex.teagger.ui.LoggerViewModel;
import com.rallemex.teagger.ui.databinding.ActivityLoggerBinding;
import com.rallemex.teagger.ui.databinding.ActivityLoggerBindingImpl;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener listener;
    public final int clickType;

    public OnClickListener(Listener listener, int clickType) {
        this.listener = listener;
        this.clickType = clickType;
    }

    @Override
    public void onClick(View view) {
        Listener listener = this.listener;
        int clickType = this.clickType;
        // The cast assumes the listener is the logger screen binding; any other Listener makes it
        // throw ClassCastException.
        ActivityLoggerBinding binding = (ActivityLoggerBindingImpl) listener;
        if (clickType != 1) {
            if (clickType == 2) {
                LoggerViewModel viewModel = binding.viewModel;
                // Sharing needs a Context, so a null view skips it.
                if (viewModel != null && view != null) {
                    viewModel.shareLog(view.getContext());
                }
            }
        } else {
            LoggerViewModel viewModel = binding.viewModel;
            if (viewModel != null) {
                // The log is cleared first and the finish event is published after; both are
                // skipped when no view model is bound.
                viewModel.getDataProvider().clearLog();
                viewModel.publish(LoggerViewModel.FinishActivityEvent.INSTANCE);
            }
        }
    }

    public interface Listener {}
}
