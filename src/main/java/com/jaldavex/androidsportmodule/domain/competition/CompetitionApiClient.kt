/*
 * Fetches competition events and event counts over two Retrofit backends, choosing on each call
 * between a CDN service and a direct service according to CacheKeyHelper.isCdnAvailable(). On the
 * CDN path, filters go into a string map that CacheKeyHelper.getQueryParams combines with paging
 * values. On the direct path, filters are typed arguments and paging is a range string. Count
 * methods send HEAD requests and read the total from the response headers. Single-competition
 * methods write the response's competition onto each of its events before returning the event
 * list.
 */
package com.jaldavex.androidsportmodule.domain.competition

import com.jaldavex.androidsportmodule.domain.helper.PagingHeaderParser
import com.jaldavex.androidsportmodule.domain.helper.SportEventFilterHelper
import com.jaldavex.androidsportmodule.domain.models.SportEvent
import com.jaldavex.androidusermodule.domain.CacheKeyHelper
import common.core.utils.extensions.putIfNotNull
import com.jaldavex.core.paging.PagingRange
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.Single
import retrofit2.Response
import retrofit2.Retrofit
import java.util.Date
import javax.inject.Inject
import javax.inject.Named

class CompetitionApiClient @Inject constructor(
    @Named("universeRetrofit") retrofit: Retrofit,
    @Named("universeRetrofitCdn") retrofitCdn: Retrofit,
    private val cacheKeyHelper: CacheKeyHelper
) {

    /**
     * Both services are created once, when the client is built, and are kept for its lifetime.
     */
    private val competitionService: CompetitionService = retrofit.create(CompetitionService::class.java)

    private val competitionServiceCdn: CompetitionServiceCdn = retrofitCdn.create(CompetitionServiceCdn::class.java)

    /**
     * A sportId of -1 means no sport filter: the CDN map leaves out the sport key and the direct
     * call sends null.
     */
    fun getCompetitionBySportForId(
        range: PagingRange,
        sportId: Int,
        competitionIds: List<Int>?,
        filterDates: List<Date>?
    ): Single<List<SportEvent>> =
        if (cacheKeyHelper.isCdnAvailable()) {
            // The map always starts with sortBy=ByDateAsc, so CDN results are requested in
            // ascending date order.
            val queryMap = mutableMapOf<String, String>(PARAM_SORT_BY_KEY to PARAM_SORT_BY_VALUE).apply {
                if (sportId != -1) {
                    put(PARAM_SPORT_ID_KEY, sportId.toString())
                }
                // The ids are joined with the key repeated between them, so [3, 7] becomes
                // "3&competitionIds=7". A null list adds no entry.
                putIfNotNull(PARAM_COMPETITION_ID_KEY, competitionIds?.joinToString("&$PARAM_COMPETITION_ID_KEY="))
                putIfNotNull(
                    PARAM_DATE_KEY,
                    SportEventFilterHelper.getFormattedDateArray(filterDates).joinToString("&$PARAM_DATE_KEY=")
                )
            }
            // The range start and size are passed to getQueryParams as separate numbers instead of
            // the "Item=" string used on the direct path.
            competitionServiceCdn.getEventsForCompetitionBySport(
                cacheKeyHelper.getQueryParams(
                    range.start,
                    range.size,
                    queryMap
                )
            )
        } else {
            // The direct service takes the id list and formatted dates as they are, with paging
            // formatted by formatRange.
            competitionService.getEventsForCompetitionBySport(
                formatRange(range),
                if (sportId != -1) {
                    sportId
                } else {
                    null
                },
                competitionIds,
                SportEventFilterHelper.getFormattedDateArray(filterDates)
            )
        }

    fun getCompetitionBySportForIdCount(
        sportId: Int,
        competitionIds: List<Int>?,
        filterDates: List<Date>?
    ): Single<Int> =
        if (cacheKeyHelper.isCdnAvailable()) {
            val queryMap = mutableMapOf<String, String>(PARAM_SORT_BY_KEY to PARAM_SORT_BY_VALUE).apply {
                if (sportId != -1) {
                    put(PARAM_SPORT_ID_KEY, sportId.toString())
                }
                putIfNotNull(PARAM_COMPETITION_ID_KEY, competitionIds?.joinToString("&$PARAM_COMPETITION_ID_KEY="))
                putIfNotNull(
                    PARAM_DATE_KEY,
                    SportEventFilterHelper.getFormattedDateArray(filterDates).joinToString("&$PARAM_DATE_KEY=")
                )
            }
            // Start and size are both 0 because a HEAD request returns no events; only its headers
            // are used.
            competitionServiceCdn.headAllEventsForCompetitionBySport(
                cacheKeyHelper.getQueryParams(
                    0,
                    0,
                    queryMap
                )
            ).map(Function<Response<Void>, Int> {
                // The CDN total is read with parseTotalItemCountCdn, while the direct path uses
                // parseTotalItemCount, so each backend's header format has its own parser.
                PagingHeaderParser.parseTotalItemCountCdn(it.headers())
            })
        } else {
            // The direct count request takes no range, only the same sport, competition and date
            // filters as the list call.
            competitionService.headAllEventsForCompetitionBySport(
                if (sportId != -1) sportId else null,
                competitionIds,
                SportEventFilterHelper.getFormattedDateArray(filterDates)
            ).map(Function<Response<Void>, Int> {
                PagingHeaderParser.parseTotalItemCount(it.headers())
            })
        }

    fun getCompetitionForId(
        competitionId: Int
    ): Single<List<SportEvent>> =
        (if (cacheKeyHelper.isCdnAvailable()) {
            competitionServiceCdn.getEventsForCompetition(
                competitionId,
                cacheKeyHelper.getQueryParams()
            )
        } else {
            competitionService.getEventsForCompetition(
                competitionId
            )
        }).doOnSuccess(Consumer<CompetitionResponse> {
            it.apply {
                unifiedEvents.forEach { event -> event.competition = competition }
            }.mapEventsWithCompetition()
        }).map(Function<CompetitionResponse, List<SportEvent>> {
            it.unifiedEvents
        })

    /**
     * This works like getCompetitionForId, including the competition copy onto events, but calls
     * the outrights endpoints of both services.
     */
    fun getOutrightsCompetitionForId(
        competitionId: Int
    ): Single<List<SportEvent>> =
        (
            if (cacheKeyHelper.isCdnAvailable()) {
                competitionServiceCdn.getOutrightsForCompetition(
                    competitionId,
                    cacheKeyHelper.getQueryParams()
                )
            } else {
                competitionService.getOutrightsForCompetition(
                    competitionId
                )
            }
            )
            .doOnSuccess(Consumer<CompetitionResponse> {
                it.apply {
                    unifiedEvents.forEach { event ->
                        event.competition = competition
                    }
                }.mapEventsWithCompetition()
            }).map(Function<CompetitionResponse, List<SportEvent>> {
                it.unifiedEvents
            })

    /**
     * The end is the start plus the length, not an end index: start 20 and size 10 give "Item=20-30".
     */
    private fun formatRange(rangeQuery: PagingRange) =
        "Item=${rangeQuery.start}-${rangeQuery.start + rangeQuery.size}"

    /**
     * These keys and the sort value are used only when building the CDN query maps.
     */
    companion object {
        private const val PARAM_SPORT_ID_KEY = "sportIds"
        private const val PARAM_SORT_BY_KEY = "sortBy"
        private const val PARAM_SORT_BY_VALUE = "ByDateAsc"
        private const val PARAM_COMPETITION_ID_KEY = "competitionIds"
        private const val PARAM_DATE_KEY = "date"
    }
}
