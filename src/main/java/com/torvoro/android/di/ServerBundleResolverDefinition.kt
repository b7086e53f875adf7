/*
 * Koin definition that returns ServerBundleResolverImpl itself rather than constructing anything,
 * so every resolution yields the same single instance.
 */
package com.torvoro.android.di

import com.torvoro.android.model.gateway.ServerBundleResolverImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ServerBundleResolverDefinition : (Scope, DefinitionParameters) -> ServerBundleResolverImpl {

	override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): ServerBundleResolverImpl {
		return ServerBundleResolverImpl
	}
}
