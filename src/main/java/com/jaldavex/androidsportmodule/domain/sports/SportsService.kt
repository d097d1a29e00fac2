/*
 * Retrofit interface that fetches sports from the direct endpoint, with tops and competition
 * groups requested in the fixed URL.
 */
package com.jaldavex.androidsportmodule.domain.sports

import com.jaldavex.androidsportmodule.domain.models.api.sport.SportsDto
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers

interface SportsService {

    @Headers("isPublic:true")
    @GET("v3/sports?includeTops=true&includeCompetitionGroupsForLayout=EventCategory")
    fun getSports(): Observable<SportsDto>
}
