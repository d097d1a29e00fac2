/*
 * Retrofit definition of the main event-detail request, GET v2/events/{eventId} with an isPublic
 * header.
 */
package com.jaldavex.androidsportmodule.domain.match

import com.jaldavex.androidsportmodule.domain.models.SportEvent
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface MatchService {

    @Headers("isPublic:true")
    @GET("v2/events/{eventId}")
    fun getMatchDetailEvent(@Path("eventId") eventId: Int): Observable<SportEvent>
}
