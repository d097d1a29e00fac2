/*
 * Retrofit interface whose single call posts a JwtRequestBody to pub/handshake and emits one
 * JwtDto.
 */
package com.jaldavex.androidusermodule.core.network.jwt

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface JwtService {
    @POST("pub/handshake")
    fun getPublicToken(@Body body: JwtRequestBody): Single<JwtDto>
}
