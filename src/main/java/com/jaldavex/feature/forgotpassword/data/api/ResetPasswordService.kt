/*
 * Declares the Retrofit endpoints for password resets. All three send the isPublic and
 * X-Correlation-ID headers and return Unit. Success therefore shows only as a 2xx status, and any
 * other status surfaces as HttpException.
 */
package com.jaldavex.feature.forgotpassword.data.api

import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordRequestDto
import com.jaldavex.feature.forgotpassword.data.api.dto.ResetPasswordWithEmailRequestDto
import retrofit2.http.Body
import retrofit2.http.HEAD
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface ResetPasswordService {

  /**
   * HEAD transfers no body, so the token check relies on the status code alone.
   */
  @HEAD("v2/password-resets/{token}")
  @Headers("isPublic: true", "X-Correlation-ID: true")
  suspend fun checkResetToken(@Path("token") token: String)

  @POST("v2/password-resets/email")
  @Headers("isPublic: true", "X-Correlation-ID: true")
  suspend fun requestPasswordReset(@Body dto: ResetPasswordWithEmailRequestDto)

  @PUT("v2/password-resets/{token}")
  @Headers("isPublic: true", "X-Correlation-ID: true")
  suspend fun updatePassword(
    @Path("token") token: String,
    @Body dto: ResetPasswordRequestDto
  )

}
