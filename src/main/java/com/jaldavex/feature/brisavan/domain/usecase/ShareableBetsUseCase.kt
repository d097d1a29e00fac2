/*
 * Loads bets by id in parallel and returns a flow with at most two results. The first is the plain
 * bets. The second is the same bets with scoreboard data taken from one scoreboard emission.
 * Scoreboards are requested only for events that are live or already have an outcome.
 */
@file:OptIn(UnsafeResultValueAccess::class, UnsafeResultErrorAccess::class)

package com.jaldavex.feature.brisavan.domain.usecase

import app.bet.metagame.BetWithMetagame
import app.bet.model.Bet
import app.bet.model.BetMyCombi
import app.bet.model.BetOutcome
import app.bet.model.BetSelection
import share.ShareError
import com.jaldavex.core.bet.domain.usecase.GetBetSummaryUseCase
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.annotation.UnsafeResultErrorAccess
import com.github.michaelbull.result.annotation.UnsafeResultValueAccess
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import scoreboard2.ScoreboardMatches
import app.scoreboard.LiveData

/**
 * Fetches shareable bets and enriches them with scoreboard data for their live or settled events.
 */
class ShareableBetsUseCase internal constructor(
    private val getBetWithMetagameByIdUseCase: GetBetSummaryUseCase,
    private val getScoreboardByMatchUseCase: ScoreboardMatches,
) {

    /**
     * Returns a Flow that:
     * 1. Emits the bet list as soon as all bets are fetched (no waiting for live data).
     * 2. Re-emits once with the events' scoreboards updated from the first scoreboard emission.
     *
     * Enrichment failure is swallowed — the pre-enrichment result is the last emission.
     *
     * @param betIds IDs of the bets to fetch.
     */
    fun observeSharedBets(betIds: List<String>): Flow<Result<List<BetWithMetagame>, ShareError>> = flow {
        // All fetches run at the same time inside this scope, and awaitAll keeps the betIds order.
        // If a fetch throws, the other fetches are cancelled and the exception ends the flow. An
        // empty betIds gives Ok(emptyList()).
        val betsResult = coroutineScope {
            betIds
                .map { betId -> async { getBetWithMetagameByIdUseCase.getBetSummary(betId) } }
                .awaitAll()
                .unwrapResults(ShareError.InvalidBetSelection)
        }
        // This is emitted before any scoreboard request, so bets can be shown without waiting for
        // live data.
        emit(betsResult)

        // On failure the flow completes after the single Err emission, so betsResult.value below
        // is read only for an Ok result.
        if (!betsResult.isOk) return@flow

        // Only the first scoreboard emission is used. If the source completes without emitting, or
        // throws, enriched is null and nothing more is emitted.
        val enriched = getScoreboardByMatchUseCase
            .observeMatches(collectEligibleIds(betsResult.value.map { it.bet }).map(Long::toString))
            .map { liveData ->
                betsResult.value
                    .map { betWithMetagame ->
                        val bet = betWithMetagame.bet
                        // Every item here is Ok, so unwrapResults always returns Ok with the
                        // rebuilt list in the original order.
                        Ok(betWithMetagame.copy(bet = bet.copy(selections = bet.applyBetOdds(liveData), myCombis = bet.applySelectionOdds(liveData))))
                    }
                    .unwrapResults(ShareError.InvalidBetSelection)
            }
            .catch { /* keep pre-enrichment result */ }
            .firstOrNull()

        if (enriched != null) emit(enriched)
    }

    /**
     * Collects event ids from selections and myCombis whose event is live or whose result is not
     * NOT_SET, with duplicates removed. For example, a live selection on event 5, a settled combi
     * on event 5 and a pending non-live selection on event 7 give [5].
     */
    private fun collectEligibleIds(bets: List<Bet>): List<Long> = bets
        .fold(mutableListOf<Long>()) { acc, bet ->
            acc.addAll(
                bet.selections.filter { it.event.isLive || it.result != BetOutcome.NOT_SET }.map { it.event.id.toLong() } +
                    bet.myCombis.filter { it.event.isLive || it.result != BetOutcome.NOT_SET }.map { it.event.id.toLong() },
            )
            acc
        }
        .distinct()

    /**
     * If every result is Ok, this returns Ok with the values in order; otherwise it returns the
     * error of the first Err. For example, [Ok(a), Err(x), Err(y)] gives Err(x).
     */
    private fun <T : Any, E : Any> List<Result<T, E>>.unwrapResults(error: E): Result<List<T>, E> = if (all { it.isOk }) {
        Ok(map { it.value })
    } else {
        Err(
            find { it.isErr }?.error ?: error,
        )
    }

    private fun Bet.applySelectionOdds(liveData: List<LiveData>): List<BetMyCombi> = myCombis.map { combi ->
        val event = combi.event
        // An event with no scoreboard keeps none. Otherwise its data becomes the LiveData whose
        // liveId equals the event id, or stays unchanged when nothing matches.
        val updatedScoreboard = event.scoreboard?.let { scoreboard ->
            scoreboard.copy(data = liveData.firstOrNull { it.liveId == event.id.toLong() } ?: scoreboard.data)
        }
        combi.copy(event = event.copy(scoreboard = updatedScoreboard))
    }

    private fun Bet.applyBetOdds(liveData: List<LiveData>): List<BetSelection> = selections.map { selection ->
        val event = selection.event
        // This does the same replacement as applySelectionOdds, but for selections.
        val updatedScoreboard = event.scoreboard?.let { scoreboard ->
            scoreboard.copy(data = liveData.firstOrNull { it.liveId == event.id.toLong() } ?: scoreboard.data)
        }
        selection.copy(event = event.copy(scoreboard = updatedScoreboard))
    }
}
