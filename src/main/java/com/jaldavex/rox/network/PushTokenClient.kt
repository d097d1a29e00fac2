/*
 * Creates the PushTokenApi from Retrofit once per instance and passes registration calls straight
 * through, returning the raw HTTP response for the caller to check.
 */
package com.jaldavex.rox.network

import com.jaldavex.rox.model.PushTokenDto
import retrofit2.Response
import retrofit2.Retrofit

class PushTokenClient(
    retrofit: Retrofit
) {
    private val api = retrofit.create(PushTokenApi::class.java)

    suspend fun registerToken(pushToken: PushTokenDto): Response<Unit> {
        return api.registerToken(pushToken)
    }
}
