/*
 * Keeps the deposit flavour for the logged-in user and checks deposit URLs against it. Login state
 * drives the stored value: each login fetches a deposit answer to set it, each logout clears it,
 * and getDepositUrl compares every fresh answer with it.
 */
package com.jaldavex.androidusermodule.domain.user.payment

import app.common.user.UserManager
import app.common.util.rx.retain
import com.jaldavex.androidusermodule.domain.user.login.model.WebViewUrlResponse
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaymentManager @Inject constructor(
    private val paymentApiClient: PaymentApiClient,
    userManager: UserManager
) {

    /**
     * Null means unknown; true when the last deposit answer was not legacy.
     */
    var isNewDeposit: Boolean? = null

    init {
        userManager.loggedRelay
            .distinctUntilChanged()
            .skipWhile { !it }
            .subscribe { isLogged ->
                if (isLogged) {
                    paymentApiClient
                        .deposit()
                        .subscribe({
                            isNewDeposit = !it.isLegacy
                        }, {
                            // Flavour stays unknown; getDepositUrl learns it on its next answer
                        })
                } else {
                    isNewDeposit = null
                }
            }.retain()
    }

    fun getDepositUrl(): Single<WebViewUrlResponse> {
        return paymentApiClient.deposit().flatMap {
            // Fails when the deposit flavour is not known yet or differs from the stored one
            if (isNewDeposit != null && isNewDeposit != it.isLegacy) {
                Single.just(it)
            } else {
                // Storing the new flavour lets a retry with the same answer pass, e.g. stored true
                // and isLegacy true stores false.
                isNewDeposit = !it.isLegacy
                Single.error(DynamicDepositMeldaLioUpdateException())
            }
        }
    }

    fun getWithdrawalUrl(): Single<String> {
        return paymentApiClient.withdrawalUrl()
    }
}
