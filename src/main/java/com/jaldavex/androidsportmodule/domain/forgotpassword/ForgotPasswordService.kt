package com.jaldavex.androidsportmodule.domain.forgotpassword

import n.b.x_2
import retrofit2.http.Body
import retrofit2.http.Headers
import v.b0.m_2

interface ForgotPasswordService {

    /**
     * Both calls send the isPublic header with the value "true;"; each path resolves against the
     * injected retrofit's base URL.
     */
    @Headers("isPublic: true;")
    @m_2("Forgot/StepByEmail")
    fun requestPassword(@Body passwordForgotRequest: com.jaldavex.androidsportmodule.domain.forgotpassword.PasswordForgotRequest): x_2<com.jaldavex.androidsportmodule.domain.forgotpassword.PasswordResponse>

    @Headers("isPublic: true;")
    @m_2("Forgot/Renew")
    fun renewPassword(@Body passwordRenewRequest: com.jaldavex.androidsportmodule.domain.forgotpassword.PasswordRenewRequest): x_2<com.jaldavex.androidsportmodule.domain.forgotpassword.PasswordResponse>

}
