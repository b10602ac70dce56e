/*
 * Declares the training data source: a flow with the current school id, a one-shot training
 * request by token and ids, and a mutable cache.
 */
package ru.jaltatec.sportparent.ui.training.repository

import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

import ru.jaltatec.sportparent.core.network.response.TrainingResponse
import ru.jaltatec.sportparent.ui.training.data.TrainingRequestData

interface TrainingRepository {

    fun getCurrentSchoolId(): Flow<Long>
    fun getTraining(token: String, trainingId: Long, personId: Long): Single<TrainingResponse>

    /**
     * Holds the last loaded payload together with the ids that fetched it.
     */
    var lastLoadTraining: TrainingLoadingResult?

    data class TrainingLoadingResult(
        val training: TrainingResponse.TrainingPayload,
        val requestData: TrainingRequestData
    )

}
