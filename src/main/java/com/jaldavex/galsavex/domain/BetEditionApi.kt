/*
 * Retrofit endpoint that PATCHes a bet edition request body to v5/bets, emitting one response
 * through an RxJava Single.
 */
package com.jaldavex.galsavex.domain

import com.jaldavex.galsavex.api.pelmevo.BetEditionRequestDto
import com.jaldavex.galsavex.api.pelmevo.BetEditionResponseDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.PATCH

interface BetEditionApi {

    @PATCH("v5/bets")
    fun pelmeVo(@Body requestDto: BetEditionRequestDto): Single<BetEditionResponseDto>
}
