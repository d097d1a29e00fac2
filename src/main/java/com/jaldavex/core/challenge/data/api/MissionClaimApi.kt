/*
 * Declares the claim endpoint, where claim("abc") sends a POST to v1/me/missions/abc/claims,
 * relative to the base URL, and decodes a list.
 */
package com.jaldavex.core.challenge.data.api

import com.jaldavex.core.challenge.data.dto.MissionClaimableDto
import retrofit2.http.POST
import retrofit2.http.Path

interface MissionClaimApi {
    @POST("v1/me/missions/{identifier}/claims")
    suspend fun claim(@Path("identifier") identifier: String): List<MissionClaimableDto>
}
