package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi

class PlaceZenvazaBetUseCase(
    private val repository: StoreApi,
    private val fetchZenvazaDetailsUseCase: FetchZenvazaDetailsUseCase,
    private val refreshBetSelectionUseCase: RefreshBetSelectionUseCase
) {
    fun placeBet(
        challengeId: String,
        matchId: Long,
        marketId: Long,
        betId: String,
        selectionId: Long,
        periodId: String
    ) = refreshBetSelectionUseCase.refreshGalsaVex(selectionId, matchId, marketId)
        .map { it.selections.firstOrNull()?.event?.isLive ?: false }
        .flatMap {
            // The bet is refused once the refreshed event is live.
            if (it) {
                // Thrown inside the flatMap mapper, RxJava delivers this as an error and
                // placeOrder never runs.
                throw UseCaseFailure()
            } else {
                // fetchZenvazaDetails runs only after placeOrder completes, and never if it fails.
                repository.placeOrder(
                    challengeId,
                    betId,
                    periodId
                ).andThen(fetchZenvazaDetailsUseCase.fetchZenvazaDetails(challengeId))
            }
        }
}
