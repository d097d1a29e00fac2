// Stand-in for Google Pay (see Wallet.kt): the environments a payments client is built for.
package com.google.android.gms.wallet

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3
}
