/*
 * Loads the sports list and maps it to the domain model. When CacheKeyHelper reports the CDN as
 * available, the call goes to the CDN service with query parameters built by the helper. Otherwise
 * it goes to the direct service, whose URL already holds the same two options. Both services are
 * created once from the injected Retrofit instances.
 */
package com.jaldavex.androidsportmodule.domain.sports

import com.jaldavex.androidsportmodule.domain.models.Sports
import com.jaldavex.androidsportmodule.domain.models.toDomain
import com.jaldavex.androidusermodule.domain.CacheKeyHelper
import io.reactivex.Observable
import retrofit2.Retrofit
import javax.inject.Inject
import javax.inject.Named

class SportsApiClient @Inject constructor(
        @param:Named("universeRetrofit")
        private val retrofit: Retrofit,

        @param:Named("universeRetrofitCdn")
        private val retrofitCdn: Retrofit,

        private val cacheKeyHelper: CacheKeyHelper
) {
    private val sportsService: SportsService = retrofit.create(SportsService::class.java)
    private val sportsServiceCdn: SportsServiceCdn = retrofitCdn.create(SportsServiceCdn::class.java)

    fun getSports(): Observable<Sports> {
        // The check runs on each call, so a change in CDN availability affects the next request.
        return (if (cacheKeyHelper.isCdnAvailable()) {
            // The first two query-param arguments keep their defaults
            val queryParams = cacheKeyHelper.getQueryParams(otherParams = mapOf(
                    Pair(KEY_INCLUDE_TOPS, VALUE_INCLUDE_TOPS),
                    Pair(KEY_INCLUDE_COMPETITION_GROUPS, VALUE_INCLUDE_COMPETITION_GROUPS)
            ))
            sportsServiceCdn.getSports(queryParams)
        } else {
            // No query map is needed here, because includeTops and the competition-group option
            // are fixed in this service's URL.
            sportsService.getSports()
        }).map { it.toDomain() }
    }

    companion object {
        private const val KEY_INCLUDE_TOPS = "includeTops"
        private const val KEY_INCLUDE_COMPETITION_GROUPS = "includeCompetitionGroupsForLayout"
        private const val VALUE_INCLUDE_COMPETITION_GROUPS = "EventCategory"
        private const val VALUE_INCLUDE_TOPS = "true"
    }
}
