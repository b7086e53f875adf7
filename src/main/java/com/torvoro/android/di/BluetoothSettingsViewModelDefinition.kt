/*
 * Koin factory function that builds a fresh BluetoothSettingsViewModel on each call, with the
 * Context resolved from the scope.
 */
package com.torvoro.android.di

import android.content.Context
import com.torvoro.android.ui.settings.bluetooth.BluetoothSettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object BluetoothSettingsViewModelDefinition : (Scope, DefinitionParameters) -> BluetoothSettingsViewModel {

	/**
	 * Passed-in definition parameters are unused; only the scope matters.
	 */
	override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): BluetoothSettingsViewModel {
		return BluetoothSettingsViewModel(scope.get<Context>())
	}
}
