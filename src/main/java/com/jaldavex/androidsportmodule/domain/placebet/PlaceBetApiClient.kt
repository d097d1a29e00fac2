/*
 * Sends a list of bet requests to the bet placement endpoint through a Retrofit-created
 * PlaceBetService and returns the responses as a Single.
 */
package com.jaldavex.androidsportmodule.domain.placebet

import com.jaldavex.androidsportmodule.domain.placebet.models.PlaceBetsRequest
import com.jaldavex.androidsportmodule.domain.placebet.models.PlaceBetsResponse
import io.reactivex.Single
import retrofit2.Retrofit
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

class PlaceBetApiClient @Inject constructor(@Named("universeRetrofit") retrofit: Retrofit) {

    private val placeBetService: PlaceBetService = retrofit.create(PlaceBetService::class.java)

    fun placeBets(betsRequest: List<PlaceBetsRequest>): Single<List<PlaceBetsResponse>> {
        // Errors are logged and still passed downstream. Nothing is retried or replaced here.
        return placeBetService.placeBet(betsRequest).doOnError(Timber::e)
    }
}
