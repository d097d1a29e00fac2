/*
 * Declares a POST with no body to the live-session endpoint, always sending a fixed correlation-ID
 * header.
 */
package com.jaldavex.feature.data.api

import com.jaldavex.feature.data.api.dto.SessionActivityDto
import retrofit2.http.Headers
import retrofit2.http.POST

interface SessionApiService {

    @POST("v3/me/session/live")
    @Headers("X-Correlation-ID: true")
    suspend fun fetchSessionActivity(): SessionActivityDto
}
