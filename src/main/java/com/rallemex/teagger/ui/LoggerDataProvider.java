/*
 * Supplies the log viewer's observable lines and their item binding, plus actions to stop loading,
 * clear the log and share it.
 */
package com.rallemex.teagger.ui;

import android.content.Context;

import androidx.databinding.ObservableList;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

public interface LoggerDataProvider {

    void stopLoading();

    void clearLog();

    OnItemBind<LoggerLine> getItemBinding();

    ObservableList<LoggerLine> getLines();

    void shareLog(Context context);

}
