/*
 * Implements the repository on top of SportParentApi, attaching cache side effects to the returned
 * Single without changing what it emits. On success with a non-null payload it stores that payload
 * with its ids. On error it clears the cache only when the cached ids differ from the failed ones.
 * Nothing runs until the Single is subscribed.
 */
package ru.jaltatec.sportparent.ui.achievementsSubject.repository

import io.reactivex.Single
import ru.jaltatec.sportparent.core.network.main.SportParentApi
import ru.jaltatec.sportparent.core.network.response.AchievementSubjectResponse
import ru.jaltatec.sportparent.ui.achievementsSubject.data.AchievementSubjectRequestData

class AchievementsSubjectRepositoryImpl(
    private val api: SportParentApi
) :AchievementsSubjectRepository{

    /**
     * Starts null and is written only in the callbacks below, on whatever thread the Single
     * delivers its result on.
     */
    override var lastLoadAchievementsSubject:
            AchievementsSubjectRepository.AchievementsSubjectLoadingResult? = null


    override fun getAchievementsSubject(
        token: String,
        subjectId: Long,
        personId: Long,
        groupId: Long

    ): Single<AchievementSubjectResponse> =
        api.getAchievementSubject(token,subjectId, personId,groupId)


            .doOnSuccess {
                val requestData= AchievementSubjectRequestData(subjectId,personId, groupId)
                // A response with a null payload leaves the previous cached result in place.
                it.payload?.let { achievementSubject ->
                    lastLoadAchievementsSubject = AchievementsSubjectRepository.AchievementsSubjectLoadingResult(achievementSubject,requestData)
                }
            }
            .doOnError {
                val requestData= AchievementSubjectRequestData(subjectId,personId, groupId)
                // Drop the cached result only when it belongs to a different request
                if (requestData != lastLoadAchievementsSubject?.requestData && lastLoadAchievementsSubject?.requestData != null)
                        // For example, if the cache holds ids (1,2,3), a failed request for
                        // (1,2,3) keeps it, a failed request for (4,2,3) clears it, and an empty
                        // cache stays null.
                        lastLoadAchievementsSubject = null
            }

}
