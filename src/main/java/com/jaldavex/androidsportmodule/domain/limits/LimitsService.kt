/*
 * Retrofit interface for the account limits endpoint; both calls are relative to the base URL of
 * the Retrofit instance that creates it.
 */
package com.jaldavex.androidsportmodule.domain.limits

import com.jaldavex.androidsportmodule.domain.limits.api.LimitsDto
import com.jaldavex.androidsportmodule.domain.limits.api.LimitsRequest
import com.jaldavex.androidsportmodule.domain.limits.api.UpdateLimitsDto
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface LimitsService {
    /**
     * The same path is used for reading with GET and for updating with POST, where the request is
     * sent as the JSON body.
     */
    @GET("fr/account/limits")
    fun getLimits() : Single<LimitsDto>

    @POST("fr/account/limits")
    fun updateLimits(
        @Body limits: LimitsRequest
    ) : Single<UpdateLimitsDto>
}
