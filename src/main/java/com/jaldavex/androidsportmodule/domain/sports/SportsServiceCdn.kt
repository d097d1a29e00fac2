/*
 * Retrofit interface for the CDN sports endpoint. Every option comes from the caller's query map,
 * so the caller must supply the include parameters.
 */
package com.jaldavex.androidsportmodule.domain.sports

import com.jaldavex.androidsportmodule.domain.models.api.sport.SportsDto
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap

interface SportsServiceCdn {

    @Headers("isPublic:true")
    @GET("pub/v3/sports")
    fun getSports(@QueryMap queryParams: Map<String, String>): Observable<SportsDto>
}
