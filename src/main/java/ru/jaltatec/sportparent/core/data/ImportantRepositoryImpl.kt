/*
 * Fetches the important data from the API and remembers each successful response in
 * lastImportantResponse for later reads.
 */
package ru.jaltatec.sportparent.core.data

import io.reactivex.Single
import ru.jaltatec.sportparent.core.network.main.SportParentApi
import ru.jaltatec.sportparent.core.network.response.ImportantResponse
import ru.jaltatec.sportparent.core.storage.LocalStorage

class ImportantRepositoryImpl(val api: SportParentApi,
                              val storage: LocalStorage) : ImportantRepository {

    override fun getImportant(token: String): Single<ImportantResponse> {
        return api.getImportant(token)
                .doOnSuccess {
                    lastImportantResponse = it
                }
    }

    /**
     * Null until the first successful fetch. Failures leave the previous value in place, and
     * callers may also overwrite it.
     */
    override var lastImportantResponse: ImportantResponse? = null

}
