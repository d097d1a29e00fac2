/*
 * Declares a GET endpoint whose frequency path segment selects the period and whose response is
 * decoded as ActivityDashboardDataDto.
 */
package com.jaldavex.feature.activitydashboard.data.api

import retrofit2.http.GET
import retrofit2.http.Path

interface SaferGamingActivityApi {
    @GET("v1/me/safer-gaming-activity/{frequency}")
    suspend fun getActivity(
        @Path("frequency") frequency: String,
    ): ActivityDashboardDataDto
}
