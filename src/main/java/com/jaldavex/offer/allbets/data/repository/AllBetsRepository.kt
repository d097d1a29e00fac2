/*
 * Streams paged match lists for a calendar and reads a single live-match count. The paged stream
 * receives gRPC responses. A full payload replaces the held match list, and a notification
 * response is applied on top of the last full list. Each resulting state is mapped into a
 * PagingPageItem with a total, mapped matches and mapped filters. The live count runs the client
 * call on the injected dispatcher and wraps any failure in a Result.
 */
package com.jaldavex.offer.allbets.data.repository

import calendar.CalendarRepository
import com.jaldavex.core.paging.PagingPageItem
import com.jaldavex.core.paging.PagingRange
import com.jaldavex.grpc.extensions.isIgnorableGrpcError
import com.jaldavex.grpc.extensions.withRetry
import com.jaldavex.offer.allbets.data.grpc.AllBetsGrpcSource
import com.jaldavex.offering.access.api.AccessApiProto5.MatchList
import com.jaldavex.offering.access.api.AccessApiProto5.Response
import com.jaldavex.offering.access.api.copy
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.runSuspendCatching
import com.github.michaelbull.result.onErr
import app.event3.NotificationApplier
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import error.logging.RemoteLogger
import app.matches.MatchEventMapper
import app.matches.MatchFiltersMapper
import offer.sportfilters.CalendarParameters

class AllBetsRepository(
    private val calendarMatchDomainMapper: MatchEventMapper,
    private val calendarMatchFilterSportDomainMapper: MatchFiltersMapper,
    private val calendarGrpcClient: AllBetsGrpcSource,
    private val eventsUpdater: NotificationApplier,
    private val remoteLogger: RemoteLogger,
    private val defaultDispatcher: CoroutineDispatcher,
) : CalendarRepository {

    /**
     * previousValue is created anew on each call, so one page's stream never sees another call's
     * match list.
     */
    override fun getPagedLiveCounts(
        pagingRange: PagingRange,
        parameters: CalendarParameters,
    ) = run {
        // Last full match list, kept so that notification updates can be applied on top of it.
        var previousValue: MatchList? = null
        calendarGrpcClient.matches(
            range = pagingRange,
            parameters = parameters
        ).map { response ->
            previousValue = when (response.responseCase) {
                Response.ResponseCase.PAYLOAD -> {
                    response.payload
                }

                // A notification that arrives before any payload leaves previousValue null, so the
                // page emits a null total and an empty item list.
                Response.ResponseCase.NOTIFICATIONS -> {
                    previousValue?.run {
                        // Inside copy, this is the builder, so this@run is needed to read the old
                        // message's matches.
                        copy {
                            // The list is cleared first so that the applier's output fully
                            // replaces the old matches instead of being appended to them.
                            matches.clear()
                            matches += eventsUpdater.applyNotifications(
                                response.notifications.notificationsList,
                                this@run.matchesList,
                            )
                        }
                    }
                }

                // An unset case re-emits the previous state unchanged.
                Response.ResponseCase.RESPONSE_NOT_SET, null -> {
                    previousValue
                }
            }
            // If the state is null, both the total and additionalInfo are null and itemsList falls
            // back to an empty list.
            PagingPageItem(
                totalItemsCount = previousValue?.totalCount,
                itemsList = previousValue?.matchesList?.map { matchListItem ->
                    calendarMatchDomainMapper.map(
                        match = matchListItem
                    )
                } ?: emptyList(),
                additionalInfo = previousValue?.filters?.let { sportFiltersResponse ->
                    calendarMatchFilterSportDomainMapper.map(
                        matchFilters = sportFiltersResponse,
                    )
                }
            )
        }.withRetry()
    }

    override suspend fun getLiveCount(): Result<Int, Throwable> =
        runSuspendCatching {
            // Only the client call is moved to defaultDispatcher, and runSuspendCatching turns any
            // throw into an Err.
            withContext(defaultDispatcher) {
                calendarGrpcClient.liveCount().totalCount
            }
        }.onErr {
            // Ignorable gRPC errors skip logging but are still returned to the caller as Err.
            if (!it.isIgnorableGrpcError()) {
                remoteLogger.logError(
                    tag = "LiveCount",
                    message = "Uncaught error",
                    it
                )
            }
        }

    companion object
}
