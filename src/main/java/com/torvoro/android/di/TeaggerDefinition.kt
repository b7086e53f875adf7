/*
 * Koin definition that sets up the Teagger logger to write to a file and attaches the
 * LogEntryDelegate resolved from the scope. Then it returns the shared Teagger.instance.
 */
package com.torvoro.android.di

import android.content.Context
import com.rallemex.teagger.Teagger
import com.rallemex.teagger.TeaggerImpl
import com.rallemex.teagger.entry.LogEntryDelegate
import com.rallemex.teagger.provider.file.FileProvider
import java.io.File
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val TeaggerDefinition: (Scope, DefinitionParameters) -> Teagger = { scope, _ ->
    // Logs go to "log.txt" in the app's files directory
    Teagger.initialize(scope.get<Context>()) {
        // The instance read back after this block is the one assigned here, so the delegate can
        // only be set once this block has run.
        Teagger.instance = TeaggerImpl(
            FileProvider(
                File(
                    scope.get<Context>().filesDir,
                    "log.txt"
                )
            )
        )
    }
    val instance = Teagger.instance
    instance.setEntryDelegate(scope.get<LogEntryDelegate>())
    instance
}
