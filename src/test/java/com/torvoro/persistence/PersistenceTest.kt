package com.torvoro.persistence

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PersistenceTest {
    /** A database left by an older version is brought to the current one by the app's migrations. */
    @Test
    fun olderDatabaseIsMigrated() {
        RuntimeEnvironment.getApplication().openOrCreateDatabase("joogar", 0, null).use { it.version = 21 }

        assertEquals(29, GlobalContext.get().get<Persistence>().openHelper.writableDatabase.version)
    }
}
