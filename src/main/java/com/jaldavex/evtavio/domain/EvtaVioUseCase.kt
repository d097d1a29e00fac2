/*
 * Turns a stream of bet lists into a stream of scoreboards for the events those bets reference.
 * The mapper collects event ids, and the repository is observed for them. A new distinct bet list
 * cancels the previous scoreboard subscription. Failures become an empty list instead of an error.
 */
package com.jaldavex.evtavio.domain

import app.bet.PagingRequest
import app.scoreboard.LiveData
import com.jaldavex.core.scoreboard.data.repository.ScoreboardRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import betting.mapper.BetSelectionMapper

class EvtaVioUseCase(
    private val scoreboardDataRepository: ScoreboardRepository,
    private val betStartedMatchesIdsMapper: BetSelectionMapper
) {

    /**
     * Transforms a flow emitting the bets list into a flow emitting the scoreboards of the events of those bets.
     */
    fun observeEvtaVio(
        evtaVioFlow: Flow<List<PagingRequest>>
    ): Flow<List<LiveData>> {
        // distinctUntilChanged skips an equal repeated list, so the subscription is not restarted.
        // transformLatest cancels the running block when a different list arrives.
        return evtaVioFlow.distinctUntilChanged()
            .transformLatest { bets ->
                val allEventIdsForBets = bets.flatMap { bet ->
                    betStartedMatchesIdsMapper.getEventIds(bet)
                }.distinct()
                val scoreboards: Flow<List<LiveData>> =
                    if (allEventIdsForBets.isNotEmpty()) {
                        scoreboardDataRepository.observeScoreboard(allEventIdsForBets)
                            .catch {
                                // On a repository error this emits one empty list and then the
                                // inner flow completes, so nothing more arrives until the bets
                                // change.
                                emit(emptyList<LiveData>())
                            }
                    } else {
                        // With no ids, for example an empty bet list, one empty list is emitted
                        // and the repository is not called.
                        flowOf(emptyList<LiveData>())
                    }
                emitAll(scoreboards)
            }
            .catch {
                // Errors from the upstream flow or the mapper emit an empty list and then end the
                // whole flow.
                emit(emptyList())
            }
    }

}
