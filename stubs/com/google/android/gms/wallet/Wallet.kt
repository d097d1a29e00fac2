// Stand-in for Google Pay (com.google.android.gms.wallet, play-services-wallet, which the registry does not
// serve), written from the app's calls (the deposit page's Google Pay bridge). This device has no Google Pay:
// the payments client answers "not ready to pay", and a payment request ends cancelled, so nothing is ever paid.
package com.google.android.gms.wallet

import android.app.Activity

object Wallet {
    @JvmStatic
    fun getPaymentsClient(activity: Activity, options: WalletOptions): PaymentsClient =
        PaymentsClient(activity, options.environment)

    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_TEST

            fun setEnvironment(environment: Int): Builder = apply { this.environment = environment }

            fun build(): WalletOptions = WalletOptions(environment)
        }
    }
}
