/*
 * Creates the RoxAbTestApi from Retrofit once per instance and forwards fetches to it. Errors from
 * the call, including HttpException for non-2xx answers, reach the caller unchanged.
 */
package com.jaldavex.rox.network

import com.jaldavex.rox.model.RoxAbTestConfigDto
import com.jaldavex.rox.model.RoxAbTestResponse
import retrofit2.Retrofit

class RoxAbTestApiClient(
    retrofit: Retrofit
) {
    private val api = retrofit.create(RoxAbTestApi::class.java)

    suspend fun fetchAbTests(
        configuration: RoxAbTestConfigDto
    ): List<RoxAbTestResponse> {
        return api.fetchAbTests(configuration)
    }
}
