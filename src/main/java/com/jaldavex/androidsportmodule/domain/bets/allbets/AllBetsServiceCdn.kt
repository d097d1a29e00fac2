/*
 * Declares Retrofit calls to the events endpoint, each sending the caller's query parameters and
 * two fixed headers. Wrapping results in Response lets callers read status and headers, not just
 * the body.
 */
package com.jaldavex.androidsportmodule.domain.bets.allbets

import com.jaldavex.androidsportmodule.domain.models.SportEvent
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Headers
import retrofit2.http.QueryMap

interface AllBetsServiceCdn {

    @GET("pub/v4/events")
    @Headers(
        "isPublic: true",
        "isCdn: true"
    )
    fun getAllBetsCdn(@QueryMap params: Map<String, String>): Single<Response<List<SportEvent>>>

    @HEAD("pub/v4/events")
    @Headers(
        "isPublic: true",
        "isCdn: true"
    )
    /**
     * HEAD brings no body, hence Void; only the status and headers carry information.
     */
    fun headAllLiveBetsCdn(@QueryMap params: Map<String, String>): Single<Response<Void>>
}
