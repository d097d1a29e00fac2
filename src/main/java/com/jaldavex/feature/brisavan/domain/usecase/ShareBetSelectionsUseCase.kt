package com.jaldavex.feature.brisavan.domain.usecase

import app.bet.service.BetApi

/**
 * UseCase for sharing bet selections.
 */
class ShareBetSelectionsUseCase internal constructor(
    private val brisaVanRepository: BetApi,
) {
    /**
     * Returns the API result unchanged for the given ids.
     */
    fun shareSelections(selections: List<String>) = brisaVanRepository.fetchBetsByIds(selections)
}
