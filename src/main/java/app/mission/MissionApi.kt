/*
 * Declares the Retrofit service for the mission endpoints: opting in and out of a mission, reading
 * terms and a single mission, listing challenges, checking eligibilities and claiming rewards.
 * Retrofit generates the implementation. Each method returns an RxJava Completable or a Single
 * holding the decoded body, and MissionRepository maps that body to domain types.
 */
package app.mission

import com.jaldavex.core.challenge.data.dto.ChallengesDto
import com.jaldavex.core.challenge.data.dto.MissionClaimableDto
import com.jaldavex.core.challenge.data.dto.MissionDto
import com.jaldavex.core.challenge.data.dto.MissionEligibilitiesDto
import com.jaldavex.mission.dto.MissionSelectionRequestDto
import com.jaldavex.mission.dto.MissionTncDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MissionApi {

    /**
     * Opt-in and its cancellation use the same path and differ only by HTTP verb: POST joins the
     * mission and DELETE leaves it.
     */
    @POST("v1/me/missions/{identifier}/optin")
    fun optIn(
        @Path("identifier") missionIdentifier: String
    ): Completable

    @DELETE("v1/me/missions/{identifier}/optin")
    fun cancelOptIn(
        @Path("identifier") missionIdentifier: String
    ): Completable

    @GET("v2/me/missions/terms_and_conditions")
    fun getTermsAndConditions(): Single<MissionTncDto>

    @GET("v2/me/missions/{identifier}")
    fun getMission(
        @Path("identifier") missionIdentifier: String,
    ): Single<MissionDto>

    /**
     * Retrofit repeats a query name once for each array element. So two universes and one type are
     * sent as universe=a&universe=b&type=c.
     */
    @GET("v3/me/challenges")
    fun getChallenges(
        @Query("universe") universe: Array<String>,
        @Query("type") vararg type: String
    ): Single<ChallengesDto>

    /**
     * This is a read sent as POST, because the mission selections travel in the request body
     * rather than as query parameters.
     */
    @POST("v4/me/mission-eligibilities")
    fun getMissionEligibilities(
        @Body missions: List<MissionSelectionRequestDto>
    ): Single<List<MissionEligibilitiesDto>>

    @POST("v1/me/missions/{identifier}/claims")
    fun claimRewards(
        @Path("identifier") identifier: String
    ): Single<List<MissionClaimableDto>>

}
