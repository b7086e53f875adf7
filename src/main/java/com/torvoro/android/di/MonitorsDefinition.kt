/*
 * Koin definition that returns the Monitors object itself, which appModule also binds as
 * MonitorDelegate.
 */
package com.torvoro.android.di

import com.torvoro.android.model.monitor.Monitors
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val MonitorsDefinition: (Scope, DefinitionParameters) -> Monitors = { _, _ -> Monitors }
