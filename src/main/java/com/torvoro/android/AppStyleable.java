/*
 * Holds four attribute resource ids in one static array, filled once when the class is first
 * loaded.
 */
package com.torvoro.android;

public final class AppStyleable {
    // Attribute resource ids of the styleable.
    public static final int[] attributeIds;

    static {
        int[] ids = new int[4];
        ids[0] = 2130968714;
        ids[1] = 2130968853;
        ids[2] = 2130969321;
        ids[3] = 2130969413;
        attributeIds = ids;
    }
}
