package com.jaldavex.galsavex.domain

import app.alleto.PelmeVoResponse
import app.obnetro.Bet
import com.jaldavex.galsavex.api.pelmevo.BetEditionResponseDto
import io.reactivex.Single
import galsavex.pelmevo.mapper.toBetEditionResponse
import galsavex.pelmevo.mapper.toRequestDto
import retrofit2.Retrofit

class PelmeVoRepository(retrofitBetting: Retrofit) {

    /**
     * The API proxy is created once for each repository from the injected Retrofit instance.
     */
    private val api: BetEditionApi = retrofitBetting.create(BetEditionApi::class.java)

    /**
     * The request is built from both bet and betId, and each BetEditionResponseDto is turned into
     * an PelmeVoResponse by mapResponse.
     */
    fun pelmeVo(betId: String, bet: Bet): Single<PelmeVoResponse> {
        return api
            .pelmeVo(bet.toRequestDto(betId))
            .map { mapResponse(it) }
    }

    private fun mapResponse(it: BetEditionResponseDto): PelmeVoResponse {
        return it.toBetEditionResponse()
    }
}
