package com.jaldavex.androidsportmodule.features.accountreactivation

import com.jaldavex.androidusermodule.domain.accountreactivation.ReactivationAccountResponse
import com.jaldavex.androidusermodule.domain.register.RegisterForm
import com.jaldavex.androidusermodule.domain.user.AccountReactivateManager
import com.jaldavex.androidusermodule.domain.user.model.ReactivationAccountCode
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The account reactivation steps: the user's name and e-mail find the account and its security
 * question (step 1), the answer and birth date reactivate it (step 2), or, with a forgotten
 * answer, the birth date, town and mobile number do (step 3).
 */
class AccountReactivationViewModel @Inject constructor(private val accountReactivateManager: AccountReactivateManager) {

    /** The step the screen shows (0 to 2). */
    var currentForm: Int = 0
        private set

    /** Whether a reactivation succeeded on this screen. */
    var isAccountRecovered: Boolean = false
        private set

    fun setCurrentForm(position: Int) {
        currentForm = position
    }

    /** Step 1: finds the account and answers with its security question. */
    fun detectPrincipalSecurityQuestion(registerForm: RegisterForm): Single<ReactivationAccountResponse> =
        accountReactivateManager.reactivateStep1(registerForm).subscribeOn(Schedulers.io())

    /** Step 2: reactivates with the security answer. */
    fun reactivate(registerForm: RegisterForm): Single<ReactivationAccountResponse> =
        accountReactivateManager.reactivateStep2(registerForm).subscribeOn(Schedulers.io())

    /** Step 3: reactivates without the security answer, from the personal details. */
    fun forgetAnsweredSecurityInfos(registerForm: RegisterForm): Single<ReactivationAccountResponse> =
        accountReactivateManager.reactivateStep3(registerForm).subscribeOn(Schedulers.io())

    fun setAccountRecovered() {
        isAccountRecovered = true
    }

    /** The error of a failed step's answer code. */
    fun getForfeitCodeReactivationError(code: Int): ReactivationAccountCode = ReactivationAccountCode.fromCode(code)
}
