/*
 * Base binding for one log line row; it holds the LoggerLine item that the row binds to.
 */
package com.rallemex.teagger.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.rallemex.teagger.ui.LoggerLine;

public abstract class ItemLoggerLineBinding extends ViewDataBinding {

    public LoggerLine item;

    public ItemLoggerLineBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

}
