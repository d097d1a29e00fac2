/*
 * Wraps BetApi so that execute returns the Single from fetchBet for the given token unchanged.
 */
package com.jaldavex.feature.brisavan.domain.usecase

import io.reactivex.Single
import app.bet.service.BetApi

public class FetchShareTokenUseCase(
    private val brisaVanRepository: BetApi,
) {
    public fun execute(token: String): Single<*> {
        return brisaVanRepository.fetchBet(token)
    }
}
