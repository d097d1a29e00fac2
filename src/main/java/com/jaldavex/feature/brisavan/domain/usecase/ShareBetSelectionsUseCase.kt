package com.jaldavex.feature.brisavan.domain.usecase

import app.bet.service.BetApi
import betting4.Selection

/**
 * UseCase for sharing bet selections.
 */
class ShareBetSelectionsUseCase internal constructor(
    private val brisaVanRepository: BetApi,
) {
    /**
     * Returns the API result (the share token) unchanged for the given selections.
     */
    fun shareSelections(selections: List<Selection>) = brisaVanRepository.fetchBetsByIds(selections)
}
