/*
 * Koin definition that constructs a SyncWork from the scope's ServerBundleResolver and
 * EventRepository, ignoring definition parameters.
 */
package com.torvoro.android.di

import com.torvoro.android.model.synchronization.SyncWork
import com.torvoro.data.EventRepository
import com.torvoro.network.ServerBundleResolver
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SyncWorkDefinition : (Scope, DefinitionParameters) -> SyncWork {

	override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): SyncWork {
		// The resolver is looked up by its ServerBundleResolver type, so a definition must be
		// bound under that type.
		return SyncWork(scope.get<ServerBundleResolver>(), scope.get<EventRepository>())
	}
}
