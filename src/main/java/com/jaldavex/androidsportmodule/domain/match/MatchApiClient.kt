/*
 * Fetches one sport event's detail, choosing the backend on every call. When the cache key helper
 * reports a CDN, the CDN service is queried with the helper's query parameters. Otherwise the ETag
 * interceptor's entry for the event path is removed first and the main service is queried.
 */
package com.jaldavex.androidsportmodule.domain.match

import com.jaldavex.androidsportmodule.domain.models.SportEvent
import com.jaldavex.androidusermodule.core.network.cache.ETagInterceptor
import com.jaldavex.androidusermodule.domain.CacheKeyHelper
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Retrofit

class MatchApiClient @Inject constructor(
    @Named("universeRetrofit") private val retrofit: Retrofit,
    @Named("universeRetrofitCdn") private val retrofitCdn: Retrofit,
    private val cacheKeyHelper: CacheKeyHelper,
    private val eTagInterceptor: ETagInterceptor
) {

    private val matchService = retrofit.create(MatchService::class.java)
    private val matchServiceCdn = retrofitCdn.create(MatchServiceCdn::class.java)

    fun getMatchDetailEvent(eventId: Int): Observable<SportEvent> {
        return if (cacheKeyHelper.isCdnAvailable()) {
            matchServiceCdn.getMatchDetailEvent(eventId, cacheKeyHelper.getQueryParams())
        } else {
            // The key is built as events/ plus the id, e.g. events/42 for eventId 42.
            eTagInterceptor.removeCache("events/" + eventId.toString())
            matchService.getMatchDetailEvent(eventId)
        }
    }
}
