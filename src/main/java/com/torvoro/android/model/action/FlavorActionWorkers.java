package com.torvoro.android.model.action;

import com.torvoro.feature.base.work.ActionWorker;

/**
 * Flavour-specific workers, taken into ActionWorkers.workers together with its fixed list.
 */
public final class FlavorActionWorkers {
    /**
     * Empty in this flavour, so only the fixed workers are present.
     */
    public static final ActionWorker<?>[] defaultWorkers = new ActionWorker[]{};
}
