/*
 * Koin definition that looks up the Vibrator system service through ContextCompat. It yields null
 * when the device provides no such service.
 */
package com.torvoro.android.di

import android.content.Context
import android.os.Vibrator
import androidx.core.content.ContextCompat
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val VibratorDefinition: (Scope, DefinitionParameters) -> Vibrator? = { scope, _ ->
    ContextCompat.getSystemService(scope.get<Context>(), Vibrator::class.java)
}
