/*
 * Declares app-local persistence: string values by key, the user context and current school, user
 * and school ids exposed as flows, a repair-account URL, and a notification token whose getter may
 * throw InterruptedException.
 */
package ru.jaltatec.sportparent.core.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import ru.jaltatec.sportparent.core.network.objects.School
import ru.jaltatec.sportparent.core.network.objects.UserContext

interface LocalStorage {
    fun setUserKey(key: String, value: String?)
    fun getUserKey(key: String): String?
    fun clearUserContext()
    suspend fun setCurrentSchool(school: School): Preferences
    fun getUserContext(): UserContext?
    fun setUserContext(userContext: UserContext)
    fun getUserId(): Flow<Long>
    fun getSchoolId(): Flow<Long>
    fun getRepairAccountUrl(): String
    @get:Throws(InterruptedException::class)
    var notificationToken: String

    companion object {
        const val NAME = "app_local_storage"
    }
}
