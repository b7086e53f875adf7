package com.torvoro.android.ui.settings.log

import android.content.res.Resources
import com.torvoro.android.util.ReportingUtils
import com.torvoro.data.EventRepository
import com.torvoro.feature.ui.base.AppViewModel
import com.rallemex.teagger.ui.LoggerDataProvider
import com.rallemex.teagger.ui.LoggerDataProviderImpl

class LogViewModel(
    private val events: EventRepository,
    val reportingUtils: ReportingUtils,
    private val resources: Resources,
) : AppViewModel(), LoggerDataProvider by LoggerDataProviderImpl() {

    /**
     * The delegated provider's load() is called before super.onCleared(), so it runs before the
     * base class does its own cleanup.
     */
    override fun onCleared() {
        load()
        super.onCleared()
    }

}
