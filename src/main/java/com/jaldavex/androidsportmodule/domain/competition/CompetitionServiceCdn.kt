/*
 * Retrofit definitions for the CDN variants of the same endpoints, under the pub/ prefix and
 * marked with an isCdn header. No query values are fixed in the paths. Each method takes a map
 * whose entries, despite the parameter name headers, are sent as URL query parameters.
 */
package com.jaldavex.androidsportmodule.domain.competition

import com.jaldavex.androidsportmodule.domain.models.SportEvent
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.QueryMap

internal interface CompetitionServiceCdn {

    @GET("pub/v4/events")
    @Headers("isPublic: true", "isCdn: true")
    fun getEventsForCompetitionBySport(
        @QueryMap headers: Map<String, String>
    ): Single<List<SportEvent>>

    @GET("pub/v2/competitions/{competitionId}")
    @Headers("isPublic: true", "isCdn: true")
    fun getEventsForCompetition(
        @Path("competitionId")
        competitionId: Int,
        @QueryMap headers: Map<String, String>
    ): Single<CompetitionResponse>

    @GET("pub/v2/competitions/{competitionId}/outrights")
    @Headers("isPublic: true", "isCdn: true")
    fun getOutrightsForCompetition(
        @Path("competitionId")
        competitionId: Int,
        @QueryMap headers: Map<String, String>
    ): Single<CompetitionResponse>

    /**
     * Takes the same kind of filter map as the GET on pub/v4/events but returns only a response
     * without a body. It sets no Range header.
     */
    @HEAD("pub/v4/events")
    @Headers("isPublic: true", "isCdn: true")
    fun headAllEventsForCompetitionBySport(@QueryMap headers: Map<String, String>): Single<Response<Void>>

}
