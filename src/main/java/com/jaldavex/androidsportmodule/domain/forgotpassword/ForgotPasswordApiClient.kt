/*
 * Thin wrapper that builds a Retrofit implementation of ForgotPasswordService from the injected
 * named Retrofit instance and forwards each password request to it unchanged. It returns the
 * service's Single as is, with no scheduling or mapping added.
 */
package com.jaldavex.androidsportmodule.domain.forgotpassword

import javax.inject.Inject
import javax.inject.Named
import io.reactivex.Single
import retrofit2.Retrofit

class ForgotPasswordApiClient @Inject constructor(@Named("globalRetrofit") retrofit: Retrofit) {

    private val service = retrofit.create(ForgotPasswordService::class.java)

    fun requestPassword(passwordForgotRequest: PasswordForgotRequest): Single<PasswordResponse> {
        return service.requestPassword(passwordForgotRequest)
    }

    fun renewPassword(passwordRenewRequest: PasswordRenewRequest): Single<PasswordResponse> {
        return service.renewPassword(passwordRenewRequest)
    }
}
