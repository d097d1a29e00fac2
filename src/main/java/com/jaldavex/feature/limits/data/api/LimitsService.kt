/*
 * Declares two HTTP calls on the relative path v2/me/limits: GET returns the current limits, and
 * POST sends a request body and discards any response body.
 */
package com.jaldavex.feature.limits.data.api

import com.jaldavex.feature.limits.data.api.dto.LimitsDto
import com.jaldavex.feature.limits.data.api.dto.LimitsRequestDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface LimitsService {

    @GET("v2/me/limits")
    suspend fun getLimits(): LimitsDto

    @POST("v2/me/limits")
    suspend fun postLimits(@Body dto: LimitsRequestDto)
}
