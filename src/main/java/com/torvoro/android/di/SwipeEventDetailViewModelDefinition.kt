/*
 * Koin factory function for SwipeEventDetailViewModel that combines caller-supplied fragment args
 * with Resources, EventRepository and RxBus resolved from the scope.
 */
package com.torvoro.android.di

import android.content.res.Resources
import com.torvoro.android.ui.events.swipe.SwipeEventDetailFragmentArgs
import com.torvoro.android.ui.events.swipe.SwipeEventDetailViewModel
import com.torvoro.data.EventRepository
import com.torvoro.feature.base.rx.RxBus
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SwipeEventDetailViewModelDefinition : (Scope, DefinitionParameters) -> SwipeEventDetailViewModel {

	override fun invoke(
		scope: Scope,
		definitionParameters: DefinitionParameters
	): SwipeEventDetailViewModel {

		// The args must arrive as the first definition parameter when the view model is requested;
		// the other three dependencies come from the scope.
		return SwipeEventDetailViewModel(
			args = definitionParameters.elementAt(0, SwipeEventDetailFragmentArgs::class),
			resources = scope.get<Resources>(),
			events = scope.get<EventRepository>(),
			rxBus = scope.get<RxBus>()
		)
	}
}
