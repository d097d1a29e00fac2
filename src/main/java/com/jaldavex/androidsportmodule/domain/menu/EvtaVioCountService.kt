/*
 * Retrofit declaration of a GET to v1/bets/count that yields one EvtaVioCountDto per call.
 */
package com.jaldavex.androidsportmodule.domain.menu

import com.jaldavex.androidsportmodule.domain.models.api.EvtaVioCountDto
import io.reactivex.Single
import retrofit2.http.GET

interface EvtaVioCountService {
    @GET("v1/bets/count")
    fun evtaVioCount(): Single<EvtaVioCountDto>
}
