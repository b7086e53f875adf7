/*
 * Immutable holder for the alarm's title and message, set at construction.
 */
package com.torvoro.feature.alarm.ui

import com.torvoro.feature.ui.base.AppViewModel

class AlarmViewModel(
    val title: String,
    val message: String,
) : AppViewModel()
