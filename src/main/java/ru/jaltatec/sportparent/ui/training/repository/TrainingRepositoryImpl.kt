/*
 * Fetches a training from the API and keeps the result in lastLoadTraining as a side effect of the
 * returned Single. Callers read the cache later, and the cache only changes when that Single is
 * subscribed to and succeeds or fails. The school id is passed straight through from local
 * storage.
 */
package ru.jaltatec.sportparent.ui.training.repository

import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

import ru.jaltatec.sportparent.core.network.main.SportParentApi
import ru.jaltatec.sportparent.core.network.response.TrainingResponse
import ru.jaltatec.sportparent.core.storage.LocalStorage
import ru.jaltatec.sportparent.ui.training.data.TrainingRequestData

class TrainingRepositoryImpl(
    private val api: SportParentApi,
    private val storage: LocalStorage
) : TrainingRepository {

    override fun getCurrentSchoolId(): Flow<Long> {
        return storage.getSchoolId()
    }

    override fun getTraining(token: String, trainingId: Long, personId: Long): Single<TrainingResponse> {
        return api.getTraining(token, trainingId, personId)
            .doOnSuccess { response ->
                val requestData = TrainingRequestData(trainingId, personId)
                // A response with a null payload leaves the earlier cache as it was.
                response.payload?.let { training ->
                    lastLoadTraining = TrainingRepository.TrainingLoadingResult(training, requestData)
                }
            }
            .doOnError {
                // Drop the cached training if it belongs to a different request than the failed one
                val requestData = TrainingRequestData(trainingId, personId)
                // Example: if the cache holds training 5 for person 7, a failed request for 6/7
                // clears it. A failed repeat of 5/7, or an empty cache, leaves it unchanged.
                if (requestData != lastLoadTraining?.requestData && lastLoadTraining?.requestData != null) {
                    lastLoadTraining = null
                }
            }
    }

    /**
     * Only the getTraining callbacks above write this, unless a caller assigns it directly.
     */
    override var lastLoadTraining: TrainingRepository.TrainingLoadingResult? = null


}
