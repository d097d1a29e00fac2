/*
 * Declares the suspending Retrofit GET that fetches one mission's details, with the identifier
 * placed into the path.
 */
package com.jaldavex.feature.missionfreequest.data.api

import com.jaldavex.feature.missionfreequest.data.api.dto.ZennozaDetailsDto
import retrofit2.http.GET
import retrofit2.http.Path

interface ZennozaApi {
    @GET("v2/me/missions/{identifier}")
    suspend fun getDetails(@Path("identifier") identifier: String): ZennozaDetailsDto
}
