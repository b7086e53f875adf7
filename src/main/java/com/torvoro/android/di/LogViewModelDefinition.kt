/*
 * Builds a LogViewModel from the EventRepository, ReportingUtils and Resources found in the
 * resolving scope; definition parameters are not used.
 */
package com.torvoro.android.di

import android.content.res.Resources
import com.torvoro.android.ui.settings.log.LogViewModel
import com.torvoro.android.util.ReportingUtils
import com.torvoro.data.EventRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LogViewModelDefinition : (Scope, DefinitionParameters) -> LogViewModel {

	override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): LogViewModel {
		// Named arguments keep this wiring independent of the constructor's parameter order.
		return LogViewModel(
			events = scope.get<EventRepository>(),
			reportingUtils = scope.get<ReportingUtils>(),
			resources = scope.get<Resources>()
		)
	}
}
