/*
 * Retrofit definitions for the public event and competition endpoints. They cover a paged event
 * list filtered by sport, competitions and dates, one competition's events or outrights, and a
 * HEAD on the event list with the same filters. Null arguments are left out of the query, and each
 * id in competitionIds becomes its own parameter.
 */
package com.jaldavex.androidsportmodule.domain.competition

import com.jaldavex.androidsportmodule.domain.models.SportEvent
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

internal interface CompetitionService {

    @GET("v2/events?sortBy=ByDateAsc&timeZone=-120")
    @Headers("isPublic: true;")
    fun getEventsForCompetitionBySport(
        @Header("Range") range: String,
        @Query("sportIds")
        sportIds: Int?,
        @Query("competitionIds")
        competitionIds: List<Int>?,
        @Query("date")
        date: Array<String>?
    ): Single<List<SportEvent>>

    @GET("v2/competitions/{competitionId}")
    @Headers("isPublic: true;")
    fun getEventsForCompetition(
        @Path("competitionId")
        competitionId: Int
    ): Single<CompetitionResponse>

    @GET("v2/competitions/{competitionId}/outrights")
    @Headers("isPublic: true;")
    fun getOutrightsForCompetition(
        @Path("competitionId")
        competitionId: Int
    ): Single<CompetitionResponse>

    /**
     * Requests the single-item range Item=0-0 and returns a response without a body, so only
     * headers come back.
     */
    @HEAD("v2/events?timeZone=-120")
    @Headers("isPublic: true", "Range: Item=0-0")
    fun headAllEventsForCompetitionBySport(
        @Query("sportIds")
        sportIds: Int?,
        @Query("competitionIds")
        competitionIds: List<Int>?,
        @Query("date")
        date: Array<String>?
    ): Single<Response<Void>>

}
