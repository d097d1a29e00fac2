/*
 * Retrofit call that logs out the current user through the me path, sending a correlation header.
 */
package com.jaldavex.feature.login.data.api

import com.jaldavex.feature.login.data.api.dto.logout.LogoutResponseDto
import retrofit2.http.Headers
import retrofit2.http.POST

interface LogoutApi {
    @POST("v2/me/logout")
    @Headers(
        "X-Correlation-ID: true",
    )
    suspend fun logout(): LogoutResponseDto
}
