/*
 * Declares fetching the important data with a token and a slot holding the last response.
 */
package ru.jaltatec.sportparent.core.data

import io.reactivex.Single
import ru.jaltatec.sportparent.core.network.response.ImportantResponse

interface ImportantRepository {

    fun getImportant(token: String): Single<ImportantResponse>

    var lastImportantResponse: ImportantResponse?
}
