package com.torvoro.android.di

import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Builds a [T] through its first public constructor, each argument resolved from this scope by
 * its parameter type (the constructor injection of Koin's experimental builder, which the build
 * does not ship). An interface or a class without a public constructor cannot be created.
 */
inline fun <reified T : Any> Scope.create(): T = create(T::class)

fun <T : Any> Scope.create(kClass: KClass<T>): T {
    val constructor = kClass.java.constructors.firstOrNull()
        ?: error("No constructor found for class '${kClass.java.name}'")
    @Suppress("UNCHECKED_CAST")
    val arguments = constructor.parameterTypes.map { get(it as Class<Any>, null, null) }.toTypedArray()
    @Suppress("UNCHECKED_CAST")
    return constructor.newInstance(*arguments) as T
}
