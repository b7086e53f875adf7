/*
 * Koin factory building a fresh AlarmViewModel from caller-supplied title and message parameters.
 */
package com.torvoro.feature.alarm.di

import com.torvoro.feature.alarm.ui.AlarmViewModel
import org.koin.dsl.module

val alarmModule = module {
    factory { (title: String, message: String) ->
        AlarmViewModel(title, message)
    }
}
