package com.jaldavex.androidsportmodule.features.forgotpassword

import com.jaldavex.androidsportmodule.domain.forgotpassword.ForgotPasswordApiClient
import com.jaldavex.androidsportmodule.domain.forgotpassword.PasswordForgotRequest
import com.jaldavex.androidsportmodule.domain.forgotpassword.PasswordRenewRequest
import com.jaldavex.androidsportmodule.domain.forgotpassword.PasswordResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The forgot-password screens' calls: ask for a reset link by email, then set the new password with the link's token. */
class ForgotPasswordViewModel @Inject constructor(private val apiClient: ForgotPasswordApiClient) {

    fun requestPasswordReset(request: PasswordForgotRequest): Single<PasswordResponse> =
        apiClient.requestPassword(request).subscribeOn(Schedulers.io())

    fun renewPassword(request: PasswordRenewRequest): Single<PasswordResponse> =
        apiClient.renewPassword(request).subscribeOn(Schedulers.io())
}
