/*
 * Retrofit declaration of GET v2/events/featured, sent with an isPublic header and returning one
 * DTO.
 */
package com.jaldavex.androidsportmodule.domain.landing

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Headers

interface FeaturedSportEventService {
    @Headers("isPublic: true;")
    @GET("v2/events/featured")
    fun getFeaturedSportEvent(): Single<FeaturedSportEventDto>
}
