package com.jaldavex.feature.brisavan.domain.usecase

import io.reactivex.x_2
import app.bet.service.BetApi

public class FetchShareTokenUseCase(
    private val brisaVanRepository: BetApi,
) {
    /**
     * Hands the token straight to fetchBet and returns its stream unchanged.
     */
    public fun execute(token: String): x_2<*> {
        return brisaVanRepository.fetchBet(token)
    }
}
