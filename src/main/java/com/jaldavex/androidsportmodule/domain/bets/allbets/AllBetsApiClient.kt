/*
 * Loads the sport events for the all bets list, and picks the CDN service or the direct service on
 * each call according to cacheKeyHelper.isCdnAvailable(). getAllBets either builds a
 * query-parameter map for the CDN or passes the filter fields one by one to the direct service.
 * After each page response, the total item count is read from its headers and pushed into a replay
 * subject, which is exposed as totalCountSubject. getAllBetsLiveCount reads only a count from
 * response headers and leaves that subject alone.
 */
package com.jaldavex.androidsportmodule.domain.bets.allbets

import com.jaldavex.androidsportmodule.domain.helper.PagingHeaderParser
import com.jaldavex.androidsportmodule.domain.models.SportEvent
import com.jaldavex.androidsportmodule.domain.models.SportEventFilter
import com.jaldavex.androidusermodule.domain.CacheKeyHelper
import common.core.utils.extensions.putIfNotNull
import common.core.utils.paging.PagingRange
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.ReplaySubject
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Retrieves data from the all bets API, through the CDN when it is available.
 */
class AllBetsApiClient @Inject constructor(
    @Named("universeRetrofit") retrofit: Retrofit,
    @Named("universeRetrofitCdn") retrofitCdn: Retrofit,
    private val cacheKeyHelper: CacheKeyHelper,
) {

    /**
     * Query keys used only for the CDN request map; the direct service takes the filter fields as
     * separate arguments instead.
     */
    companion object {
        private const val FILTER_SORT_BY = "sortBy"
        private const val FILTER_DATE = "date"
        private const val FILTER_IS_LIVE = "isLive"
        private const val FILTER_FEATURES = "features"
        private const val FILTER_EXCLUDED_SPORT_IDS = "sportIds!"
        private const val FILTER_SPORT_IDS = "sportIds"

        /**
         * Filter passed only by the CDN live-count request.
         */
        private const val PARAM_IS_LIVE_KEY = "isLive"
        private const val PARAM_IS_LIVE_VALUE = "true"
    }

    private val betsService = retrofit.create(AllBetsService::class.java)
    private val betsServiceCdn = retrofitCdn.create(AllBetsServiceCdn::class.java)
    /**
     * Keeps only the latest count, so a late subscriber gets the most recent total right away.
     * Nothing here completes it or sends it an error.
     */
    private val _totalCountSubject = ReplaySubject.createWithSize<Int>(1)

    /**
     * Builds the query parameters of the CDN request from the filter choices.
     *
     * @param sportEventFilter Filter object for the api request.
     */
    private fun getFilterQueryParams(
        sportEventFilter: SportEventFilter
    ): Map<String, String> {
        // sortBy is always present; each later entry is added through putIfNotNull, so a null
        // filter field leaves its key out.
        return mutableMapOf<String, String>(
            FILTER_SORT_BY to sportEventFilter.sortBy.value
        ).apply {
            putIfNotNull(FILTER_DATE, sportEventFilter.datesArray.joinToString(","))
            // A null isDisplayLiveItems omits the key, while a set value becomes "true" or
            // "false".
            putIfNotNull(FILTER_IS_LIVE, sportEventFilter.isDisplayLiveItems?.toString())
            putIfNotNull(FILTER_FEATURES, sportEventFilter.features)
            putIfNotNull(FILTER_EXCLUDED_SPORT_IDS, sportEventFilter.excludedSportIdsArray)
            putIfNotNull(FILTER_SPORT_IDS, sportEventFilter.sportIdsArray)
        }
    }

    /**
     * Runs inside the response mapping, so every page fetched from the direct service updates the
     * shared total count.
     */
    private fun parseTotalCountFromHeader(response: Response<List<SportEvent>>) {
        val headers = response.headers()
        _totalCountSubject.onNext(PagingHeaderParser.parseTotalItemCount(headers))
    }

    /**
     * Same as the direct variant but uses the CDN header parser.
     */
    private fun parseTotalCountFromHeaderCdn(response: Response<List<SportEvent>>) {
        val headers = response.headers()
        _totalCountSubject.onNext(PagingHeaderParser.parseTotalItemCountCdn(headers))
    }

    /**
     * Get all bets matching the filter choices.
     *
     * @param sportEventFilter Filter object for the api request.
     * @param range Range values object for the api request.
     */
    fun getAllBets(
        sportEventFilter: SportEventFilter,
        range: PagingRange,
    ): Single<List<SportEvent>> {
        // Availability is checked per call, so a change takes effect on the next request.
        return if (cacheKeyHelper.isCdnAvailable()) {
            val filters = getFilterQueryParams(sportEventFilter)
            // The paging bounds go in separately from the filters; for example, a range of 0..19
            // gives start 0 and end 19.
            val queryParams = cacheKeyHelper.getQueryParams(start = range.first, end = range.last, filters = filters)
            betsServiceCdn
                .getAllBetsCdn(queryParams = queryParams)
                .map {
                    // The count is emitted before the body is handed on, so subscribers see the
                    // total no later than the page itself.
                    parseTotalCountFromHeaderCdn(it)
                    it.body()
                }
        } else {
            // Only this path sends timezone and the preformatted range; the CDN path builds its
            // range from the PagingRange instead.
            betsService.getAllBets(
                formattedRangePagination = sportEventFilter.formattedRangePagination,
                isLive = sportEventFilter.isDisplayLiveItems,
                features = sportEventFilter.features,
                sortBy = sportEventFilter.sortBy.value,
                timeZone = sportEventFilter.timezone,
                dateList = sportEventFilter.datesArray,
                excludedSportIds = sportEventFilter.excludedSportIdsArray,
                sportIds = sportEventFilter.sportIdsArray
            ).map {
                parseTotalCountFromHeader(it)
                it.body()
            }
        }
    }

    /**
     * Returns the live count directly and does not emit it into totalCountSubject.
     */
    fun getAllBetsLiveCount(): Single<Int> {
        return if (cacheKeyHelper.isCdnAvailable()) {
            // start and end are both 0 because only the count header is needed, not the items.
            betsServiceCdn
                .headAllLiveBetsCdn(
                    queryParams = cacheKeyHelper.getQueryParams(
                        start = 0,
                        end = 0,
                        filters = mapOf(PARAM_IS_LIVE_KEY to PARAM_IS_LIVE_VALUE)
                    )
                )
                .map {
                    PagingHeaderParser.parseTotalItemCountCdn(it.headers())
                }
        } else {
            betsService
                .headAllLiveBets()
                .map {
                    PagingHeaderParser.parseTotalItemCount(it.headers())
                }
        }
    }

    /**
     * Exposed as a plain Observable so callers can subscribe but cannot push counts.
     */
    val totalCountSubject: Observable<Int>
        get() = _totalCountSubject
}
