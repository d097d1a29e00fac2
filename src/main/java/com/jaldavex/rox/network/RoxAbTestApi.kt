/*
 * Declares a Retrofit POST that sends an A/B test configuration and decodes a list of responses.
 * Because of its leading slash, the path resolves against the host root.
 */
package com.jaldavex.rox.network

import com.jaldavex.rox.model.RoxAbTestConfigDto
import com.jaldavex.rox.model.RoxAbTestResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface RoxAbTestApi {
    @POST("/api/v1/experience-requests")
    suspend fun fetchAbTests(
        @Body configuration: RoxAbTestConfigDto
    ): List<RoxAbTestResponse>
}
