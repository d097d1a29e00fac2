/*
 * Retrofit definition of the CDN event-detail request, GET pub/v4/events/{eventId}, sent with
 * isPublic and isCdn headers and every params entry as a query parameter.
 */
package com.jaldavex.androidsportmodule.domain.match

import com.jaldavex.androidsportmodule.domain.models.SportEvent
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface MatchServiceCdn {

    @Headers("isPublic: true", "isCdn: true")
    @GET("pub/v4/events/{eventId}")
    fun getMatchDetailEvent(
        @Path("eventId") eventId: Int,
        @QueryMap params: Map<String, String>
    ): Observable<SportEvent>
}
