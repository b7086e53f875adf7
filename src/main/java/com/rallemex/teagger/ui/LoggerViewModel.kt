package com.rallemex.teagger.ui

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableList

import com.rallemex.teanity.viewevent.base.ActivityExecutor
import com.rallemex.teanity.viewevent.base.ViewEvent
import com.rallemex.teanity.viewmodel.TeanityViewModel

import me.tatarka.bindingcollectionadapter2.OnItemBind

/**
 * A page which shows all the logs registered by Teagger. It provides some buttons to manipulate
 * the stored logs as well. Take note that Teagger must be instantiated for it to work.
 *
 * This ViewModel delegates all of its [LoggerDataProvider] functions to a [LoggerDataProviderImpl],
 * which is available through the [dataProvider] property.
 *
 * If you wish to create your own implementation, you can do so by implementing [LoggerDataProvider]
 * interface or just create the page from the ground up yourself.
 */
class LoggerViewModel : TeanityViewModel(), LoggerDataProvider {

    /**
     * Custom [LoggerDataProvider] for use in this page.
     */
    val dataProvider: LoggerDataProvider = LoggerDataProviderImpl()

    /**
     * When executed, this closes the activity hosting the page.
     */
    object FinishActivityEvent : ViewEvent(),
        ActivityExecutor {
        override fun invoke(activity: AppCompatActivity) {
            activity.finish()
        }
    }

    /* LoggerDataProvider */

    override fun onCleared() {
        stopLoading() // Stop loading the log entries before the ViewModel is cleared
        super.onCleared()
    }

    /**
     * Exposes the provider's own list and binding, so the view observes the same data the provider
     * fills.
     */
    override fun getItemBinding(): OnItemBind<LoggerLine> =
        dataProvider.itemBinding
    override fun getLines(): ObservableList<LoggerLine> =
        dataProvider.lines

    override fun clearLog() {
        dataProvider.clearLog()
    }

    /**
     * Cancels the provider's loading coroutine. Further log entries are no longer added to lines.
     */
    override fun stopLoading() {
        dataProvider.stopLoading()
    }

    override fun shareLog(context: Context) {
        dataProvider.shareLog(context)
    }
}
