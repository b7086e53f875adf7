package com.torvoro.android.ui.settings.alarm

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.zxing.client.android.R
import com.torvoro.feature.alarm.AlarmActionWorker
import com.torvoro.feature.ui.base.AppViewModel
import kotlinx.coroutines.launch
import org.koin.core.component.get

class AlarmSettingsViewModel(
    private val context: Context
) : AppViewModel() {

    init {
        R.id.c(context)
    }

    fun selectRingtonePressed() {
        viewModelScope.launch {
            val request = getContentRequest
            // A null result throws at !! and runCatching swallows it along with any launch
            // failure, so only a URI that is actually returned gets saved.
            runCatching {
                request.launcher.launch("audio/*", null)
                request.result.await()!!
            }.onSuccess { uri ->
                AlarmActionWorker.saveAudioSource(get<Context>(), uri)
            }
        }
    }
}
