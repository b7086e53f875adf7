/*
 * Builds a BarcodeViewModel for Koin by resolving its event repository, Android Context and
 * Vibrator from the requesting scope; definition parameters are ignored and INSTANCE is the shared
 * definition object.
 */
package com.torvoro.android.di

import android.content.Context
import android.os.Vibrator
import com.torvoro.android.ui.barcode.BarcodeViewModel
import com.torvoro.data.EventRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class BarcodeViewModelDefinition : Function2<Scope, DefinitionParameters, BarcodeViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): BarcodeViewModel {
        // Each scope.get resolves at creation time, so all three types must already be declared in
        // a loaded module.
        return BarcodeViewModel(
            eventRepo = scope.get<EventRepository>(),
            context = scope.get<Context>(),
            vibrator = scope.get<Vibrator>(),
        )
    }

    companion object {
        val INSTANCE: BarcodeViewModelDefinition = BarcodeViewModelDefinition()
    }
}
