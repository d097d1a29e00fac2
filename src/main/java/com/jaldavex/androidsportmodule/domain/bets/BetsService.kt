/*
 * Retrofit interface on the main endpoint, each call returning an RxJava Single. The two
 * bet-history calls return the full Response so callers can read paging headers, while the others
 * return bodies only. Four calls send an isPublic header; getEndedBets sends none.
 */
package com.jaldavex.androidsportmodule.domain.bets

import com.jaldavex.androidsportmodule.domain.galsavex.api.RefreshBetSelectionStatusDto
import com.jaldavex.androidsportmodule.domain.models.SportEvent
import com.jaldavex.androidsportmodule.domain.evtavio.api.v2.PlacedBetScoreboardDto
import com.jaldavex.androidsportmodule.domain.evtavio.api.v3.PlacedBetDto
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface BetsService {
    @GET("v3/bets/ended")
    fun getEndedBets(@Header("Range") range: String?): Single<Response<List<PlacedBetDto>>>

    @GET("v3/bets/ongoing")
    @Headers("isPublic: true;")
    fun getActiveBets(@Header("Range") range: String?): Single<Response<List<PlacedBetDto>>>

    @GET("v2/livedata")
    @Headers("isPublic: true;")
    fun getActiveBetsScoreboard(@Query("liveIds") liveIds: String?): Single<List<PlacedBetScoreboardDto>>

    @GET("v2/events/popular")
    @Headers("isPublic:true")
    fun getPopularBets(): Single<List<SportEvent>>

    @GET("v2/selections")
    @Headers("isPublic: true;")
    fun refreshSelection(
        @Query("preLiveSelectionIds") preLiveSelectionIds: Array<Int>,
        @Query("liveSelectionIds") liveSelectionIds: Array<Int>,
    ): Single<List<RefreshBetSelectionStatusDto>>
}
