package com.torvoro.feature.ui.base;

public final class BaseStyleable {
    /**
     * Each attribute's index is its position in this array; keep the order when editing.
     */
    public static final int[] View = {2130968855, 2130969291, 2130969405};
}
