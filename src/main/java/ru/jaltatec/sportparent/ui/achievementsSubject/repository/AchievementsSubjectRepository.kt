/*
 * Declares a fetch of one achievement subject by token and three ids, returned as an RxJava
 * Single, plus a mutable slot for the last loaded payload paired with the ids that produced it.
 */
package ru.jaltatec.sportparent.ui.achievementsSubject.repository

import io.reactivex.Single
import ru.jaltatec.sportparent.core.network.response.AchievementSubjectResponse
import ru.jaltatec.sportparent.ui.achievementsSubject.data.AchievementSubjectRequestData

interface AchievementsSubjectRepository {
    var lastLoadAchievementsSubject: AchievementsSubjectLoadingResult?

    fun getAchievementsSubject(
        token: String,
        subjectId: Long,
        personId: Long,
        groupId: Long
    ): Single<AchievementSubjectResponse>

    /**
     * Pairs the payload with its request ids so a cached result can be compared against the ids of
     * a later request.
     */
    data class AchievementsSubjectLoadingResult(
        val achievementsSubject: AchievementSubjectResponse.AchievementSubjectPayload,
        val requestData: AchievementSubjectRequestData
    )
}
