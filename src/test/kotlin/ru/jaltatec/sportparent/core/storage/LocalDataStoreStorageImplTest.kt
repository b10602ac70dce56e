/*
 * Checks LocalDataStoreStorageImpl under Robolectric, built on the application's dataStore and its
 * "app_preferences" shared preferences. Each value is written through the storage and read back,
 * either directly or from the Flow the storage exposes for it: the user context and the user id
 * derived from it, per-key user values, the current school's id and the notification token
 * property.
 */
package ru.jaltatec.sportparent.core.storage

import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltatec.sportparent.core.di.modules.dataStore
import ru.jaltatec.sportparent.core.network.objects.Info
import ru.jaltatec.sportparent.core.network.objects.School
import ru.jaltatec.sportparent.core.network.objects.UserContext

@RunWith(RobolectricTestRunner::class)
class LocalDataStoreStorageImplTest {

    private val context = RuntimeEnvironment.getApplication()
    private val storage = LocalDataStoreStorageImpl(
        context.dataStore,
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    )

    @Test
    fun keepsAndClearsTheUserContextAndItsUserId() = runBlocking {
        val userContext = UserContext(info = Info(firstName = "Анна", lastName = "Иванова", userId = 1001))
        storage.setUserContext(userContext)

        assertEquals(userContext, storage.getUserContext())
        // The Flow is read with a predicate in first rather than its first emission, so an earlier
        // value that has not caught up with the write does not fail the check; after clearing, 0
        // is the expected id.
        assertEquals(1001L, storage.getUserId().first { it != 0L })

        storage.clearUserContext()
        assertNull(storage.getUserContext())
        assertEquals(0L, storage.getUserId().first { it == 0L })
    }

    @Test
    fun keepsUserKeysSchoolAndNotificationToken() = runBlocking {
        storage.setUserKey("ivanova.refresh_token", "r-1")
        assertEquals("r-1", storage.getUserKey("ivanova.refresh_token"))
        // Writing null for a user key removes it, so the next read of the same key gives null.
        storage.setUserKey("ivanova.refresh_token", null)
        assertNull(storage.getUserKey("ivanova.refresh_token"))

        storage.setCurrentSchool(School(id = 7))
        // The school id Flow reports the id of the School passed to setCurrentSchool, here 7.
        assertEquals(7L, storage.getSchoolId().first())

        storage.notificationToken = "device-token"
        assertEquals("device-token", storage.notificationToken)
    }
}
