/*
 * Retrofit interface with two POST endpoints, resolved against the injected Retrofit's base URL,
 * that each send their request object as the body. Both carry the same isPublic header and both
 * reply with a PasswordResponse.
 */
package com.jaldavex.androidsportmodule.domain.forgotpassword

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ForgotPasswordService {

    @Headers("isPublic: true;")
    @POST("Forgot/StepByEmail")
    fun requestPassword(@Body passwordForgotRequest: com.jaldavex.androidsportmodule.domain.forgotpassword.PasswordForgotRequest): Single<com.jaldavex.androidsportmodule.domain.forgotpassword.PasswordResponse>

    @Headers("isPublic: true;")
    @POST("Forgot/Renew")
    fun renewPassword(@Body passwordRenewRequest: com.jaldavex.androidsportmodule.domain.forgotpassword.PasswordRenewRequest): Single<com.jaldavex.androidsportmodule.domain.forgotpassword.PasswordResponse>

}
