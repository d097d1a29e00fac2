/*
 * Retrofit declaration of the ongoing-bets GET request; its body is typed as Unit, so callers can
 * read only the HTTP response, such as its status.
 */
package com.jaldavex.feature.evtavio.data.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

internal interface OngoingBetsApi {
    @GET("v2/me/bets/ongoing")
    suspend fun getOngoingBets(
        @Query(value = "only_cashoutable") onlyCashoutable: Boolean,
        @Query(value = "only_live_bets") onlyLiveBets: Boolean,
    ): Response<Unit>
}
