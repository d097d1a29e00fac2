/*
 * Declares a Retrofit POST that sends a batch of analytics events. It adds a version query
 * parameter, which takes its default when callers omit it.
 */
package com.jaldavex.rox.network

import com.jaldavex.rox.model.RoxEventDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface RoxEventsApi {
    @POST("/api/v1/analytics/events/list")
    suspend fun sendEvents(
        @Body events: List<RoxEventDto>,
        @Query("version") version: String = "2.45.0"
    ): Response<Unit>
}
