/*
 * Declares the Retrofit endpoints for the current user's challenge: fetching its details,
 * submitting a guess for one bet, and claiming it. Retrofit substitutes each @Path argument into
 * the matching braces of the URL.
 */
package app.zenvaza.challenge

import com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.ZenvazaDetailsDto
import com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.TimeRangeIdDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import io.reactivex.Completable

interface ZenvazaChallengeService {
    @GET("/api/v1/me/zenvaza-challenges/{challenge_id}")
    fun getChallengeDetails(
        @Path("challenge_id") challengeId: String
    ): io.reactivex.Single<ZenvazaDetailsDto>

    @PUT("/api/v1/me/zenvaza-challenges/{challenge_id}/bets/{bet_id}/guess")
    fun submitGuess(
        @Path("challenge_id") challengeId: String,
        @Path("bet_id") betId: String,
        @Body body: TimeRangeIdDto
    ): Completable

    /**
     * With Completable, the caller learns only whether the call succeeded or failed; no response
     * body is delivered.
     */
    @POST("/api/v1/me/zenvaza-challenges/{challenge_id}/claim")
    fun claimChallenge(
        @Path("challenge_id") challengeId: String
    ): Completable
}
