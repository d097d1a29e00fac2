/*
 * Wraps the Retrofit-generated LimitsService so that callers receive domain types and never deal
 * with Retrofit directly.
 */
package com.jaldavex.androidsportmodule.domain.limits

import com.jaldavex.androidsportmodule.domain.limits.api.LimitsRequest
import com.jaldavex.androidsportmodule.domain.limits.api.UpdateLimitsDto
import com.jaldavex.androidsportmodule.domain.limits.model.Limits
import com.jaldavex.androidsportmodule.domain.limits.model.toDomain
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.Single
import retrofit2.Retrofit

class LimitsApiClient  @Inject constructor(
    @Named("globalRetrofit")  retrofit: Retrofit
) {
    /**
     * The service is created once per client, from the Retrofit instance injected under the name
     * "globalRetrofit".
     */
    private val limitsService = retrofit.create(LimitsService::class.java)

    fun getLimits() : Single<Limits> {
       return limitsService.getLimits()
           .map { it.toDomain() }
    }

    /**
     * The response is passed through unchanged as the API DTO.
     */
    fun updateLimits(limits: LimitsRequest): Single<UpdateLimitsDto> {
        return limitsService.updateLimits(limits)
    }
}
