/*
 * Retrofit service for starting a login, re-posting an existing login by its ID and sending a test
 * mail. Each call is a suspend function and all three carry the isPublic header, while only
 * refreshLogin adds X-Tmp-Fingerprint.
 */
package com.jaldavex.feature.login.data.api

import com.jaldavex.feature.login.data.api.dto.IcjeTestRequestDto
import com.jaldavex.feature.login.data.api.dto.LoginRequestDto
import com.jaldavex.feature.login.data.api.dto.login.LoginResponseDto
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface LoginApi {
    @POST("v2/logins/{login_id}")
    @Headers(
        "X-Correlation-ID: true",
        "X-Tmp-Fingerprint: true",
        "isPublic: true",
    )
    /**
     * No body is sent; Retrofit URL-encodes loginId into the path.
     */
    suspend fun refreshLogin(@Path("login_id") loginId: String): LoginResponseDto

    @POST("v2/logins")
    @Headers(
        "X-Correlation-ID: true",
        "isPublic: true",
    )
    suspend fun createLogin(@Body request: LoginRequestDto): LoginResponseDto

    @POST("v1/ICJE/mails")
    @Headers("isPublic: true")
    suspend fun sendIcjeTestMail(@Body request: IcjeTestRequestDto)
}
