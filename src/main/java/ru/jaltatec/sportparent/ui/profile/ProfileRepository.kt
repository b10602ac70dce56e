/*
 * Contract for profile data: an in-memory last-loaded context beside the persisted context,
 * current school and user id, plus network calls that fetch the context and log out.
 */
package ru.jaltatec.sportparent.ui.profile

import androidx.datastore.preferences.core.Preferences
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import ru.jaltatec.sportparent.core.network.objects.School
import ru.jaltatec.sportparent.core.network.objects.UserContext
import ru.jaltatec.sportparent.core.network.response.UserContextResponse

interface ProfileRepository {

    @Throws(InterruptedException::class)
    fun logout(authToken: String): Completable

    /**
     * A mutable cache set by callers, separate from storedUserContext, which reads the persisted
     * copy.
     */
    var lastLoadedContext: UserContext?
    val storedUserContext: UserContext?

    fun storeUserContext(userContext: UserContext)
    suspend fun setCurrentSchool(school: School): Preferences
    val userId: Flow<Long>

    fun getUserContext(token: String): Single<UserContextResponse>

    fun clearUserContext()
}
