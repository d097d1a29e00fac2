/*
 * Forwards the numeric id and the market id to the store's streamUpdates and returns its result as
 * is.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi

class ObserveMarketOddsUseCase(
    private val repository: StoreApi
) {
    fun observeMarketOdds(
        id: Long,
        marketId: String
    ) = repository.streamUpdates(id, marketId)
}
