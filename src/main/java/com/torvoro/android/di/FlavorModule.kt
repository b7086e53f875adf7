/*
 * Exposes the flavor's SMS definitions as a Koin module created lazily.
 */
package com.torvoro.android.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * With createdAtStart false nothing is built at startup; override false stops these definitions
 * replacing existing ones.
 */
val flavorModule: Module = module(createdAtStart = false, override = false, moduleDeclaration = FlavorModuleDeclaration.INSTANCE)
