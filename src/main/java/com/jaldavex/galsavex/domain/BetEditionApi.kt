package com.jaldavex.galsavex.domain

import com.jaldavex.galsavex.api.pelmevo.BetEditionRequestDto
import com.jaldavex.galsavex.api.pelmevo.BetEditionResponseDto
import io.reactivex.x_2
import vt0.a_2
import vt0.n_2

interface BetEditionApi {

    /**
     * Sends an edit of an existing bet to the v5 bets endpoint.
     */
    @n_2("v5/bets")
    fun pelmeVo(@a_2 requestDto: BetEditionRequestDto): x_2<BetEditionResponseDto>
}
