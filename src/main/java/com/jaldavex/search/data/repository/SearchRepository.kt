/*
 * Turns a streamed gRPC search for one query into a stream of domain results. A local snapshot of
 * matches, captured by the map lambda, is replaced by each payload and patched by each
 * notification batch. Every response then emits a result built from that snapshot. Failures other
 * than cancellation are logged remotely with the query and emitted as a final Err.
 */
package com.jaldavex.search.data.repository

import com.jaldavex.grpc.extensions.isCancellation
import com.jaldavex.offering.access.api.AccessApiProto4.Matches
import com.jaldavex.offering.access.api.AccessApiProto4.SearchResponse
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import app.competition.mapping.CompetitionDomainMapper
import app.event3.MatchMapper
import app.event3.NotificationApplier
import app.market.mapping2.MatchMapper as MarketMatchMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import error.logging.RemoteLogger
import app.search.SportsSearchRepository
import search.SearchDomain

class SearchRepository(
  private val searchGrpcClient: SportsSearchRepository,
  private val cardEventMapper: MatchMapper,
  private val eventDomainMapper: MarketMatchMapper,
  private val grpcEventCompetitionDomainMapper: CompetitionDomainMapper,
  private val eventsUpdater: NotificationApplier,
  private val remoteLogger: RemoteLogger,
) : searchdata.SearchRepository {

  override fun search(
    searchQuery: String,
  ): Flow<Result<SearchDomain, Throwable>> {
    // Null until the first payload, so earlier responses emit empty lists.
    var currentMatches: Matches? = null
    return searchGrpcClient.search(searchQuery)
      .map<SearchResponse, Result<SearchDomain, Throwable>> { response ->
        when (response.responseCase) {
          SearchResponse.ResponseCase.PAYLOAD -> {
            currentMatches = response.payload
          }

          // Notifications that arrive before any payload are dropped, because the snapshot stays
          // null.
          SearchResponse.ResponseCase.NOTIFICATIONS ->
            currentMatches = currentMatches?.let { matches ->
              matches.toBuilder().apply {
                // Clearing and then re-adding swaps in the updated matches while keeping the
                // snapshot's other fields, such as competitions.
                clearMatches()
                addAllMatches(
                  eventsUpdater.applyNotifications(
                    response.notifications.notificationsList,
                    matches.matchesList,
                  ),
                )
              }.build()
            }

          // These leave the snapshot unchanged, yet the previous result is still emitted; ERROR
          // never becomes an Err.
          SearchResponse.ResponseCase.RESPONSE_NOT_SET,
          SearchResponse.ResponseCase.ERROR,
          null,
          -> Unit
        }
        // Each match passes through the market mapper first, then the card mapper.
        val bestMatches = currentMatches?.matchesList.orEmpty().map { event ->
          cardEventMapper.toDomain(eventDomainMapper.map(event))
        }
        val competitions = currentMatches?.competitionsList
          .orEmpty()
          .map { competition ->
            grpcEventCompetitionDomainMapper.mapCompetition(competition, null)
          }
        Ok(SearchDomain(bestMatches, competitions))
      }
      .catch { cause ->
        if (!cause.isCancellation()) {
          // A cancellation is neither logged nor emitted, so the flow just ends.
          remoteLogger.e(
            "SearchResultsForQuery",
            "Uncaught error",
            cause,
            mapOf(
              "searchresultsforquery.searchQuery" to searchQuery,
            ),
          )
          emit(Err(cause))
        }
      }
  }

  private companion object
}
