package com.jaldavex.androidsportmodule.domain.limits

import com.jaldavex.androidsportmodule.domain.limits.api.LimitsRequest
import com.jaldavex.androidsportmodule.domain.limits.api.UpdateLimitsDto
import com.jaldavex.androidsportmodule.domain.limits.model.Limits
import com.jaldavex.androidsportmodule.domain.limits.model.toDomain
import javax.inject.Inject
import javax.inject.Named
import n.b.x_2
import v.Retrofit

/**
 * LimitsService paths are relative, so they resolve against the base URL of the Retrofit named
 * "globalRetrofit".
 */
class LimitsApiClient  @Inject constructor(
    @Named("globalRetrofit")  retrofit: Retrofit
) {
    private val limitsService = retrofit.create(LimitsService::class.java)

    fun getLimits() : x_2<Limits> {
       return limitsService.getLimits()
           .map { it.toDomain() }
    }

    fun updateLimits(limits: LimitsRequest): x_2<UpdateLimitsDto> {
        return limitsService.updateLimits(limits)
    }
}
