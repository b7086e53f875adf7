/*
 * Koin definition that builds an ApkDownloader from the Context resolved in the calling scope,
 * ignoring any parameters.
 */
package com.torvoro.android.di

import android.content.Context
import com.torvoro.android.model.apkdownloader.ApkDownloader
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ApkDownloaderDefinition: (Scope, DefinitionParameters) -> ApkDownloader = { scope, _ ->
    ApkDownloader(scope.get<Context>())
}
