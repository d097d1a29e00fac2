/*
 * CDN variant of the popular events call, taking its query map from the caller and tagging the
 * request with isPublic and isCdn headers.
 */
package com.jaldavex.androidsportmodule.domain.bets

import com.jaldavex.androidsportmodule.domain.models.SportEvent
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap

interface BetsServiceCdn {
    @GET("pub/v4/events/popular")
    @Headers("isPublic: true", "isCdn: true")
    fun getPopularBets(@QueryMap queryParams: Map<String, String>): Single<List<SportEvent>>
}
