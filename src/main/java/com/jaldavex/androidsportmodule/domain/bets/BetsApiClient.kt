/*
 * Fetches ongoing and ended bets, live scoreboards, popular events and refreshed selection
 * statuses as RxJava Singles mapped to domain models. The bet-history calls send the filter's
 * range as a header, then write the total count parsed from the response headers back into that
 * same filter before mapping the bodies. Popular events come from the CDN service when the cache
 * key helper reports it available, otherwise from the main service.
 */
package com.jaldavex.androidsportmodule.domain.bets

import com.jaldavex.androidsportmodule.domain.galsavex.api.toDomain
import com.jaldavex.androidsportmodule.domain.galsavex.models.RefreshBetSelectionStatus
import com.jaldavex.androidsportmodule.domain.helper.PagingHeaderParser
import com.jaldavex.androidsportmodule.domain.helper.SportEventFilterHelper
import com.jaldavex.androidsportmodule.domain.models.SportEvent
import com.jaldavex.androidsportmodule.domain.models.SportEventFilter
import com.jaldavex.androidsportmodule.domain.evtavio.api.v3.PlacedBetDto
import com.jaldavex.androidsportmodule.domain.evtavio.model.PlacedBet
import com.jaldavex.androidsportmodule.domain.evtavio.model.PlacedBetScoreboard
import com.jaldavex.androidsportmodule.domain.evtavio.model.toDomain
import com.jaldavex.androidusermodule.domain.CacheKeyHelper
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import retrofit2.Response
import retrofit2.Retrofit

class BetsApiClient @Inject constructor(
    @Named("universeRetrofit") private val retrofit: Retrofit,
    @Named("universeRetrofitCdn") private val retrofitCdn: Retrofit,
    private val cacheKeyHelper: CacheKeyHelper,
) {
    private val betsService: BetsService = retrofit.create(BetsService::class.java)

    private val betsServiceCdn: BetsServiceCdn = retrofitCdn.create(BetsServiceCdn::class.java)

    /**
     * A null list gives an empty string, and [3, 7] becomes "3,7".
     */
    private fun getLiveIdsFromList(liveIds: List<Int>?) = liveIds?.joinToString(",") ?: ""

    /**
     * Mutates pagination with the parsed total before returning the body, and a null body becomes
     * an empty list, so an empty page still updates the count.
     */
    private fun parseTotalCountFromHeader(
        pagination: SportEventFilter,
        response: Response<List<PlacedBetDto>>,
    ): List<PlacedBetDto> {
        val pagingHeader = response.headers()
        val totalCount = PagingHeaderParser.parseTotalItemCount(pagingHeader)
        SportEventFilterHelper.updateTotalItemCount(pagination, totalCount)

        return response.body().orEmpty()
    }

    fun getActiveBets(sportEventFilter: SportEventFilter): Single<List<PlacedBet>> =
        betsService.getActiveBets(sportEventFilter.formattedRangePagination)
            .map { parseTotalCountFromHeader(sportEventFilter, it) }
            .map { it.map { placedBetDto -> placedBetDto.toDomain() } }

    fun getActiveBetsScoreboard(liveIds: List<Int>?): Single<List<PlacedBetScoreboard>> =
        betsService.getActiveBetsScoreboard(getLiveIdsFromList(liveIds))
            .map { placedBetScoreboardDtos ->
                placedBetScoreboardDtos.map { it.toDomain() }
            }

    fun getEndedBets(sportEventFilter: SportEventFilter): Single<List<PlacedBet>> =
        betsService.getEndedBets(sportEventFilter.formattedRangePagination)
            .map { parseTotalCountFromHeader(sportEventFilter, it) }
            .map { it.map { placedBetDto -> placedBetDto.toDomain() } }

    /**
     * The CDN check runs when this method is called and the Single is built, not at subscription,
     * and both branches already return domain events, so no mapping follows.
     */
    fun getPopularBets(): Single<List<SportEvent>> =
        if (cacheKeyHelper.isCdnAvailable()) {
            betsServiceCdn.getPopularBets(cacheKeyHelper.getQueryParams())
        } else {
            betsService.getPopularBets()
        }

    /**
     * Retrofit sends each array element as a repeated query parameter under the given name.
     */
    fun refreshMarketSelection(
        preLiveIdsToRefresh: Array<Int>,
        liveIdsToRefresh: Array<Int>,
    ): Single<List<RefreshBetSelectionStatus>> =
        betsService.refreshSelection(preLiveIdsToRefresh, liveIdsToRefresh)
            .map { refreshBetSelectionStatusDtoList ->
                refreshBetSelectionStatusDtoList.map { it.toDomain() }
            }
}
