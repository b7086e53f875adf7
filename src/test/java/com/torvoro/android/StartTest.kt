package com.torvoro.android

import com.torvoro.android.ui.MainActivity
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternal
import org.koin.core.context.GlobalContext
import org.koin.core.error.NoParameterFoundException
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun newInstallOpensTheLoginScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals(R.id.loginForkFragment, activity.navController.currentDestination?.id)
    }

    /** Every definition of the modules MyApp loads resolves, but for those that need the caller's parameters. */
    @OptIn(KoinInternal::class)
    @Test
    fun everyKoinDefinitionResolves() {
        val koin = GlobalContext.get()
        val failures = koin.scopeRegistry.rootScope._scopeDefinition.definitions.mapNotNull { definition ->
            val error = runCatching { @Suppress("UNCHECKED_CAST") koin.get(definition.primaryType as KClass<Any>, definition.qualifier, null) }.exceptionOrNull()
            error?.takeIf { generateSequence(it) { it.cause }.none { it is NoParameterFoundException } }
                ?.let { "${definition.primaryType.simpleName}: $it" }
        }

        assertEquals(emptyList<String>(), failures)
    }
}
