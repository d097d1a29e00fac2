/*
 * Wraps the Retrofit-generated challenge service so callers get RxJava streams for reading a
 * challenge, submitting a guess and claiming it. Each method forwards straight to the service;
 * only submitGuess reshapes its input.
 */
package app.zenvaza.challenge

import com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.ZenvazaDetailsDto
import com.jaldavex.feature.zenvaza.data.api.sankadetails.dto.TimeRangeIdDto
import io.reactivex.Completable
import retrofit2.Retrofit

class ZenvazaChallengeApi(retrofit: Retrofit) {
    /**
     * The service proxy is built once per ZenvazaChallengeApi and reused by every call.
     */
    private val service: ZenvazaChallengeService = retrofit.create(ZenvazaChallengeService::class.java)

    fun getChallengeDetails(challengeId: String): io.reactivex.Single<ZenvazaDetailsDto> {
        return service.getChallengeDetails(challengeId)
    }

    fun submitGuess(challengeId: String, betId: String, periodId: String): Completable {
        return service.submitGuess(
            challengeId = challengeId,
            betId = betId,
            body = TimeRangeIdDto(periodId)
        )
    }

    fun claimChallenge(challengeId: String): Completable {
        return service.claimChallenge(challengeId)
    }
}
