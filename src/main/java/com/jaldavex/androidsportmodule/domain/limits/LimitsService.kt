package com.jaldavex.androidsportmodule.domain.limits

import com.jaldavex.androidsportmodule.domain.limits.api.LimitsDto
import com.jaldavex.androidsportmodule.domain.limits.api.LimitsRequest
import com.jaldavex.androidsportmodule.domain.limits.api.UpdateLimitsDto
import n.b.x_2
import v.b0.Body
import v.b0.GET
import v.b0.m_2

interface LimitsService {
    /**
     * Relative path; the Retrofit instance that creates this service supplies the base URL.
     */
    @GET("fr/account/limits")
    fun getLimits() : x_2<LimitsDto>

    /**
     * Same path as the read; the LimitsRequest is serialized as the request body.
     */
    @m_2("fr/account/limits")
    fun updateLimits(
        @Body limits: LimitsRequest
    ) : x_2<UpdateLimitsDto>
}
