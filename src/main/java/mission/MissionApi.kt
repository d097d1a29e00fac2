/*
 * Retrofit service for mission leaderboards. Each call returns an RxJava type, so nothing is sent
 * until the caller subscribes.
 */
package mission

import com.jaldavex.core.challenge.data.dto.MissionClaimableDto
import com.jaldavex.mission.dto.MissionTncDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MissionApi {

    /**
     * Completable: the reply carries no body, only success or error.
     */
    @POST("v1/me/leaderboards/{identifier}/optin")
    fun optIn(@Path("identifier") identifier: String): Completable

    /**
     * The response body is decoded into the list of claimable DTOs.
     */
    @POST("v1/me/leaderboards/{identifier}/claims")
    fun claimMissions(@Path("identifier") identifier: String): Single<List<MissionClaimableDto>>

    @GET("v1/metagame/leaderboards/terms_and_conditions")
    fun getTermsAndConditions(@Query("universe") universe: String): Single<MissionTncDto>
}
