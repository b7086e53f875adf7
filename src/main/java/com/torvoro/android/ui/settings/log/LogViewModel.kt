package com.torvoro.android.ui.settings.log

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.torvoro.android.R
import com.torvoro.android.util.ReportingUtils
import com.torvoro.android.util.writeEventsToFile
import com.torvoro.data.EventRepository
import com.torvoro.feature.ui.base.AppViewModel
import com.rallemex.teagger.ui.LoggerDataProvider
import com.rallemex.teagger.ui.LoggerDataProviderImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogViewModel(
    private val events: EventRepository,
    val reportingUtils: ReportingUtils,
    private val resources: Resources,
) : AppViewModel(), LoggerDataProvider by LoggerDataProviderImpl() {

    /**
     * The delegated provider's stopLoading() is called before super.onCleared(), so it runs before
     * the base class does its own cleanup.
     */
    override fun onCleared() {
        stopLoading()
        super.onCleared()
    }

    /**
     * Sends a problem report: the events written to a file (writeEventsToFile), the device info
     * and the app log, attached to an e-mail the user completes and sends
     * (ReportIntentBuilder). A failure is only logged (ReportFailureLogger).
     */
    fun sendReport() {
        val csvSubject = PublishSubject.create<File>()
        csvSubject
            .observeOn(Schedulers.io())
            .map(ReportIntentBuilder(this, "", "", resources.getString(R.string.app_name), ""))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReportIntentPublisher(this), ReportFailureLogger)
            .add()
        viewModelScope.launch(Dispatchers.IO) {
            val folder = File(reportingUtils.context.filesDir, "reporting").apply { mkdirs() }
            writeEventsToFile(events, File(folder, "events.csv"), csvSubject)
        }
    }

}
