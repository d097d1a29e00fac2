/*
 * Places one challenge bet and emits the ids of the placed bets. invoke first refreshes the
 * selection and rejects it when its event went live or its odds moved. It then places the single
 * bet, refreshes the balance, waits for the first bet's acknowledgement and refetches the
 * challenge details. The ids from placement pass unchanged through these later steps. An exception
 * thrown inside the chain's lambdas ends the Single with that error, and a failed acknowledgement
 * still refetches the details first.
 */
@file:OptIn(UnsafeResultErrorAccess::class, UnsafeResultValueAccess::class)

package com.jaldavex.feature.zenvaza.domain.usecase

import balance.BalanceManager
import app.obnetro.Selection
import betting4.GalsaVex
import betting4.Event
import betting4.Selection as SlipSelection
import betting4.ofDouble
import com.jaldavex.feature.galsavex.domain.usecase.placement.SingleBetPlacer
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.annotation.UnsafeResultErrorAccess
import com.github.michaelbull.result.annotation.UnsafeResultValueAccess
import errors.ErrorHolder
import io.reactivex.Single
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle
import app.betting.model.BetPlacementRequest
import app.betting.model.BetRequestBase as BetPlacementResponse
import sports.Sport
import app.store.StoreApi

class PlaceChallengeBetUseCase(
    private val refreshBetSelectionUseCase: RefreshBetSelectionUseCase,
    private val balanceManager: BalanceManager,
    private val zenvazaRepository: StoreApi,
    private val getBetPlacedAcknowledgementUseCase: AwaitLiveUpdateUseCase,
    private val fetchZenvazaDetailsUseCase: FetchZenvazaDetailsUseCase,
    private val placeSingleBetUseCase: SingleBetPlacer,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    /**
     * saveProfile runs as soon as invoke is called, even if the returned Single is never
     * subscribed; every other step waits for subscription.
     */
    operator fun invoke(selection: Selection, stake: Double, challengeIdentifier: String): Single<List<String>> {
        zenvazaRepository.saveProfile(selection)
        return refreshBetSelectionUseCase.refreshGalsaVex(
            selection.id,
            selection.matchId,
            selection.marketId.toLong(),
        )
            .map { refreshedSelection ->
                refreshedSelection.toRefreshedBetSelection(selection)
            }.flatMap { refreshedOrPlace(selection, stake, it) }
            .flatMap { betsId ->
                balanceManager.fetchBalance(true).toSingle { betsId }
            }
            .map {
                // A placement that succeeds with no bets fails here, before the acknowledgement
                // wait and the details fetch.
                if (it.isEmpty()) {
                    throw IllegalStateException("empty bet id in positive bet placement answer")
                }
                it
            }.flatMap {
                // Only the first id is awaited; the whole list is emitted once that
                // acknowledgement completes.
                awaitGalraNor(challengeIdentifier, it)
            }.flatMap { betsId ->
                fetchZenvazaDetailsUseCase.fetchZenvazaDetails(challengeIdentifier).map { betsId }
            }
    }

    private fun refreshedOrPlace(
        selection: Selection,
        stake: Double,
        refreshedBetSelection: RefreshedBetSelection,
    ): Single<List<String>> {
        // Thrown inside the flatMap lambda, these exceptions become the chain's error, so a live
        // event or moved odds stop it before any bet is placed.
        if (refreshedBetSelection.isLive) throw UseCaseFailure()
        // isReOffer compares the odds as Doubles for exact equality: picked at 1.80 and refreshed
        // at 1.85, the chain fails with a ReOfferException carrying 1.85.
        if (refreshedBetSelection.isReOffer) throw ReOfferException(refreshedBetSelection.newOdds)

        // Odds changes follow the user's auto-accept setting; a ReOffer answer is turned into ReOfferException
        // below.
        val single = GalsaVex(
            listOf(
                SlipSelection(
                    id = selection.id.toString(),
                    odds = selection.odds.ofDouble(),
                    event = Event(selection.matchId.toString(), false, Sport.UNKNOWN, 0L),
                    marketId = selection.marketId,
                    stake = stake.ofDouble(),
                ),
            ),
        )

        // rxSingle runs the suspending placeBet on defaultDispatcher and emits its Result, which
        // the map turns into ids or an exception.
        return rxSingle(defaultDispatcher) {
            placeSingleBetUseCase.placeBet(
                single,
            )
        }.map { result ->
            result.toPlaceBetUseCaseOutput()
        }
    }

    /**
     * ErrorInfo becomes BetPlacementException with its bet error; the other error holders become
     * IllegalStateException with their detail or message.
     */
    private fun Result<BetPlacementResponse, ErrorHolder>.toPlaceBetUseCaseOutput(): List<String> {
        if (isErr) {
            throw when (val failure = error) {
                is ErrorHolder.ErrorInfo -> BetPlacementException(failure.betError)
                is ErrorHolder.ApiErrorHolder -> IllegalStateException("An error occurred: ${failure.detail}")
                is ErrorHolder.UnknownErrorHolder -> IllegalStateException("An error occurred: ${failure.message}")
            }
        }
        return when {
            value is BetPlacementResponse.ReOfferBetRequest -> {
                // A re-offer answer carries the single bet request, and its odds become the new
                // odds reported by ReOfferException.
                val request = (value as BetPlacementResponse.ReOfferBetRequest).betPlacementRequest as BetPlacementRequest.SingleBetRequest
                throw ReOfferException(BigDecimal(request.odds.toString()))
            }
            // A nominal answer yields one id per bet, in its order; any other answer type ends in
            // IllegalStateException.
            value is BetPlacementResponse.NominalBetRequest ->
                (value as BetPlacementResponse.NominalBetRequest).bets.map { it.id }
            else -> throw IllegalStateException("An unknown error occurred.")
        }
    }

    private fun GalsaVex.toRefreshedBetSelection(selection: Selection): RefreshedBetSelection {
        // With no refreshed selection the defaults apply (not live, no re-offer), so the bet is
        // placed at the caller's odds.
        val refreshed = selections.firstOrNull() ?: return RefreshedBetSelection()
        // newOdds is built from the Double's string form, so 1.85 gives BigDecimal 1.85 rather
        // than its binary expansion.
        return RefreshedBetSelection(
            isLive = refreshed.event.isLive,
            isReOffer = refreshed.odds.toDouble() != selection.odds,
            newOdds = BigDecimal(
                refreshed.odds.toDouble().toString(),
            ),
        )
    }

    private data class RefreshedBetSelection(
        val isLive: Boolean = false,
        val isReOffer: Boolean = false,
        val newOdds: BigDecimal = BigDecimal.ZERO,
    )

    // When the acknowledgement fails, the challenge details are fetched before reporting the failure.
    private fun awaitGalraNor(
        challengeIdentifier: String,
        betsId: List<String>,
    ): Single<List<String>> =
        getBetPlacedAcknowledgementUseCase.awaitLiveUpdate(betsId.firstOrNull())
            .toSingle { betsId }
            .onErrorResumeNext {
                // The acknowledgement's own error is dropped. The result is UseCaseError once the
                // details arrive, or the details fetch's own error if that fetch fails.
                fetchZenvazaDetailsUseCase.fetchZenvazaDetails(challengeIdentifier).flatMap {
                    Single.error<List<String>>(UseCaseError())
                }
            }
}
