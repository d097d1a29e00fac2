/*
 * Declares the Retrofit call that posts all bet requests as one body to v3/bets and yields the
 * list of responses as a Single.
 */
package com.jaldavex.androidsportmodule.domain.placebet

import com.jaldavex.androidsportmodule.domain.placebet.models.PlaceBetsRequest
import com.jaldavex.androidsportmodule.domain.placebet.models.PlaceBetsResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface PlaceBetService {

    @POST("v3/bets")
    fun placeBet(@Body betsRequest: List<PlaceBetsRequest>): Single<List<PlaceBetsResponse>>
}
