/*
 * Declares the Retrofit POST to the relative "tokens" path that uploads a push-token body.
 */
package com.jaldavex.rox.network

import com.jaldavex.rox.model.PushTokenDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PushTokenApi {
    @POST("tokens")
    suspend fun registerToken(
        @Body pushToken: PushTokenDto
    ): Response<Unit>
}
