/*
 * Declares how to read a level from text and format throwables and log entries; INITIAL_VALUE is
 * fixed at zero.
 */
package com.rallemex.teagger.entry;

public interface LogEntryDelegate {

    int INITIAL_VALUE = initialValue();

    static int initialValue() {
        return 0;
    }

    int levelOf(String text);

    String formatThrowable(Throwable throwable);

    String formatEntry(int level, String tag, String message);

}
