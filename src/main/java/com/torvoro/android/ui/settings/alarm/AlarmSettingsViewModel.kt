/*
 * Backs the alarm settings screen. It sets up the alarm notification channel when it is built, and
 * it lets the user pick an audio file whose URI is then handed to AlarmActionWorker.
 */
package com.torvoro.android.ui.settings.alarm

import com.torvoro.android.Helpers
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.torvoro.feature.alarm.AlarmActionWorker
import com.torvoro.feature.ui.base.AppViewModel
import kotlinx.coroutines.launch
import org.koin.core.component.get

class AlarmSettingsViewModel(
    @JvmField val context: Context
) : AppViewModel() {

    init {
        Helpers.id.createAlarmChannel(context)
    }

    fun selectRingtonePressed() {
        viewModelScope.launch {
            val request = contentRequest
            runCatching {
                request.launcher.launch("audio/*", null)
                // A null response throws here, so runCatching fails and onSuccess skips saving.
                request.response.await()!!
            }.onSuccess { uri ->
                AlarmActionWorker.saveAudioSource(get<Context>(), uri)
            }
        }
    }
}
