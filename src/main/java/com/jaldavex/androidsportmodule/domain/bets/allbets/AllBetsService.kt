/*
 * Retrofit endpoints for the public events API. getAllBets sends the page window in a Range header
 * and the filter as query parameters, passing excluded sports under the "sportIds!" key.
 */
package com.jaldavex.androidsportmodule.domain.bets.allbets

import com.jaldavex.androidsportmodule.domain.models.SportEvent

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface AllBetsService {

    @Headers("isPublic: true;")
    @GET("v2/events")
    fun getAllBets(
        @Header("Range") range: String,
        @Query("isLive") isLive: Boolean?,
        @Query("features") features: String,
        @Query("sortBy") sortBy: String,
        @Query("timezone") timezone: String,
        @Query("date") option: Array<String>,
        @Query("sportIds!") excludedSportIds: String,
        @Query("sportIds") sportIds: String,
    ): Single<Response<List<SportEvent>>>


    /**
     * A HEAD request over a zero-width item range returns only response headers for live events.
     */
    @Headers("isPublic: true", "Range: Item=0-0")
    @HEAD("v2/events?isLive=true")
    fun headAllLiveBets(): Single<Response<Void>>
}
