/*
 * Adds nothing to AppViewModel; MainActivity obtains it through Koin.
 */
package com.torvoro.android.ui

import com.torvoro.feature.ui.base.AppViewModel

class MainViewModel : AppViewModel()
