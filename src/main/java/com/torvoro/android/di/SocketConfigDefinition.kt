/*
 * Hands back SocketConfigImpl itself, not a new object, so each resolution through this definition
 * yields the same instance.
 */
package com.torvoro.android.di

import com.torvoro.android.model.gateway.SocketConfigImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SocketConfigDefinition : (Scope, DefinitionParameters) -> SocketConfigImpl {

	override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): SocketConfigImpl {
		return SocketConfigImpl
	}
}
