/*
 * Creates a new PhotosSettingsViewModel on each invocation, using the Context that the calling
 * Koin scope resolves.
 */
package com.torvoro.android.di

import android.content.Context
import com.torvoro.android.ui.settings.photos.PhotosSettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PhotosSettingsViewModelDefinition : (Scope, DefinitionParameters) -> PhotosSettingsViewModel {

	override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): PhotosSettingsViewModel {
		// Definition parameters are unused here.
		return PhotosSettingsViewModel(scope.get<Context>())
	}
}
