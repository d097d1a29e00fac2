/*
 * Fetches the featured sport event through a Retrofit service built from the "universeRetrofit"
 * instance. It fails if no response arrives within 1500 ms and maps the DTO to the domain
 * FeaturedSportEvent.
 */
package com.jaldavex.androidsportmodule.domain.landing

import com.jaldavex.androidsportmodule.features.landing.model.FeaturedSportEvent
import com.jaldavex.androidsportmodule.features.landing.model.toDomain

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import io.reactivex.Single

import retrofit2.Retrofit

class FeaturedSportEventApiClient @Inject constructor(
    @Named("universeRetrofit") retrofit: Retrofit
) {
    companion object {
        /**
         * Milliseconds. When the time runs out, the Single errors with a TimeoutException.
         */
        private const val FEATURED_SPORT_EVENT_API_TIMEOUT = 1500L
    }

    /**
     * Created once per client instance.
     */
    private val featuredSportEventService =
        retrofit.create(FeaturedSportEventService::class.java)

    fun getFeaturedSportEvent(): Single<FeaturedSportEvent> {
        // The timeout is applied before map, so it bounds only the network call.
        return featuredSportEventService.getFeaturedSportEvent()
            .timeout(FEATURED_SPORT_EVENT_API_TIMEOUT, TimeUnit.MILLISECONDS)
            .map { it.toDomain() }
    }
}
