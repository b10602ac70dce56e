/*
 * Retrofit interface declaring the parent REST endpoints, each returning an RxJava Single or
 * Completable. Every path embeds apiVersion, so changing that constant moves all endpoints at
 * once. Only login and refreshToken are sent without an access-token header. Every other call
 * needs a token the caller already holds.
 */
package ru.jaltatec.sportparent.core.network.main

import io.reactivex.Completable
import io.reactivex.Single
import java.time.LocalDate
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.jaltatec.sportparent.core.network.response.AchievementSubjectResponse
import ru.jaltatec.sportparent.core.network.response.AchievementsResponse
import ru.jaltatec.sportparent.core.network.response.BaseResponseImpl
import ru.jaltatec.sportparent.core.network.response.CompetitionResponse
import ru.jaltatec.sportparent.core.network.response.ImportantResponse
import ru.jaltatec.sportparent.core.network.response.LoginResponse
import ru.jaltatec.sportparent.core.network.response.RefreshTokenResponse
import ru.jaltatec.sportparent.core.network.response.ScheduleResponse
import ru.jaltatec.sportparent.core.network.response.TrainingResponse
import ru.jaltatec.sportparent.core.network.response.UserContextResponse
import ru.jaltatec.sportparent.core.network.wrappers.LoginData
import ru.jaltatec.sportparent.core.network.wrappers.RefreshTokenRequestWrapper
import ru.jaltatec.sportparent.core.network.wrappers.RegisterNotificationWrapper

interface SportParentApi {
    /**
     * Credentials travel in the body with no token header, so this call can run before any token
     * exists.
     */
    @Headers("Accept: application/json")
    @POST("/api/parent/$apiVersion/authorizations/by-credentials")
    fun login(@Body credential: LoginData): Single<LoginResponse>

    @GET("/api/parent/$apiVersion/context")
    fun getUserContext(@Header("Access-Token") token: String): Single<UserContextResponse>

    /**
     * Also sent without a token header; the refresh token travels in the wrapped body.
     */
    @Headers("Accept: application/json")
    @POST("/api/parent/$apiVersion/authorizations/refresh")
    fun refreshToken(@Body refreshToken: RefreshTokenRequestWrapper): Single<RefreshTokenResponse>


    /**
     * Unless a registered converter handles LocalDate, Retrofit sends from and to through
     * toString, which yields ISO yyyy-MM-dd.
     */
    @GET("/api/parent/$apiVersion/schedule")
    fun getSchedule(
        @Header("Access-Token") token: String,
        @Query("from") from: LocalDate,
        @Query("to") to: LocalDate
    ): Single<ScheduleResponse>


    /**
     * competitionId fills the path segment, so 42 gives /competitions/42.
     */
    @GET("/api/parent/$apiVersion/competitions/{competitionId}")
    fun getCompetitionById(
        @Header("Access-Token") token: String,
        @Path("competitionId") competitionId: Long
    ): Single<CompetitionResponse>

    @GET("/api/parent/$apiVersion/important")
    fun getImportant(@Header("Access-Token") token: String): Single<ImportantResponse>

    /**
     * The device token goes in the body here, while invalidateNotificationToken puts it in the
     * path.
     */
    @POST("/api/parent/$apiVersion/push-notifications/tokens")
    fun sendNotificationToken(@Header("Access-Token") token: String, @Body requestWrapper: RegisterNotificationWrapper): Single<BaseResponseImpl>

    @POST("/api/parent/$apiVersion/push-notifications/tokens/invalidate/{deviceToken}")
    fun invalidateNotificationToken(@Header("Access-Token") token: String, @Path("deviceToken") deviceToken: String): Single<BaseResponseImpl>

    /**
     * The only call returning Completable, so no response body is parsed. The lowercase header
     * name still matches Access-Token because HTTP header names ignore case.
     */
    @POST("/api/parent/$apiVersion/authorizations/logout")
    fun logout(@Header("access-token") accessToken: String): Completable


    @GET("/api/parent/$apiVersion/achievements")
    fun getAchievements(@Header("Access-Token") token: String): Single<AchievementsResponse>

    /**
     * All three ids are required. For example, subjectId 3, personId 7 and groupId 12 give
     * subjects/3/persons/7/groups/12/achievements.
     */
    @GET("/api/parent/$apiVersion/subjects/{subjectId}/persons/{personId}/groups/{groupId}/achievements")
    fun getAchievementSubject(@Header("Access-Token") token: String,
                              @Path("subjectId") subjectId: Long,
                              @Path("personId") personId: Long,
                              @Path("groupId") groupId: Long
    ): Single<AchievementSubjectResponse>

    /**
     * Sends LoginData together with an existing token and returns the same response type as login.
     */
    @POST("/api/parent/$apiVersion/activate")
    fun activateNewPassword(@Header("Access-Token") token: String, @Body loginData: LoginData): Single<LoginResponse>

    /**
     * trainingId precedes personId in the parameters but not in the URL; Retrofit binds by
     * annotation name, so each fills its own segment.
     */
    @GET("/api/parent/$apiVersion/persons/{personId}/trainings/{trainingId}")
    fun getTraining(
        @Header("Access-Token") token: String,
        @Path("trainingId") trainingId: Long,
        @Path("personId") personId: Long
    ): Single<TrainingResponse>

    /**
     * apiVersion must stay const to be usable inside the annotation strings above.
     */
    companion object {
        private const val apiVersion = "v1.1"
    }
}
