/*
 * Sends account reactivation requests in three steps to the user API. It holds no state of its
 * own, so the order of steps is left to the caller.
 */
package com.jaldavex.androidusermodule.domain.user

import com.jaldavex.androidusermodule.domain.accountreactivation.ReactivationAccountResponse
import com.jaldavex.androidusermodule.domain.register.RegisterForm
import com.jaldavex.androidusermodule.domain.register.toReactivationAccountModel
import com.jaldavex.androidusermodule.domain.user.login.UserApiClient
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountReactivateManager @Inject constructor(private val userApiClient: UserApiClient) {

    /**
     * Every step converts the full RegisterForm with toReactivationAccountModel and returns the
     * API's Single as is; only the endpoint differs between steps.
     */
    fun reactivateStep1(registerForm: RegisterForm): Single<ReactivationAccountResponse> {
        val request = registerForm.toReactivationAccountModel()
        return userApiClient.reactivateStep1(request)
    }

    fun reactivateStep2(registerForm: RegisterForm): Single<ReactivationAccountResponse> {
        val request = registerForm.toReactivationAccountModel()
        return userApiClient.reactivateStep2(request)
    }

    fun reactivateStep3(registerForm: RegisterForm): Single<ReactivationAccountResponse> {
        val request = registerForm.toReactivationAccountModel()
        return userApiClient.reactivateStep3(request)
    }

}
