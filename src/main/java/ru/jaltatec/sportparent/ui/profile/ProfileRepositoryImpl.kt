/*
 * Implements the repository by delegating network calls to the API and persistence to local
 * storage. Only lastLoadedContext lives in this object, and it starts as null.
 */
package ru.jaltatec.sportparent.ui.profile

import io.reactivex.Completable
import kotlinx.coroutines.flow.Flow
import ru.jaltatec.sportparent.core.network.main.SportParentApi
import ru.jaltatec.sportparent.core.network.objects.School
import ru.jaltatec.sportparent.core.network.objects.UserContext
import ru.jaltatec.sportparent.core.storage.LocalStorage

class ProfileRepositoryImpl(private val api: SportParentApi, private val localStorage: LocalStorage) :
    ProfileRepository {

    override var lastLoadedContext: UserContext? = null

    @Throws(InterruptedException::class)
    override fun logout(authToken: String): Completable {
        // The stored notification token is invalidated on the server first; logout is sent only
        // after that call succeeds, so a failure there skips logout.
        return api.invalidateNotificationToken(authToken, localStorage.notificationToken)
            .flatMapCompletable { api.logout(authToken) }
    }

    /**
     * Read from storage on every access rather than cached here.
     */
    override val storedUserContext: UserContext?
        get() = localStorage.getUserContext()

    override fun getUserContext(token: String) = api.getUserContext(token)

    override fun storeUserContext(userContext: UserContext) {
        localStorage.setUserContext(userContext)
    }

    override suspend fun setCurrentSchool(school: School) =
        localStorage.setCurrentSchool(school)

    override val userId: Flow<Long>
        get() = localStorage.getUserId()

    override fun clearUserContext() = localStorage.clearUserContext()
}
