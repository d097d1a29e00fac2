// Stand-in for Google Pay (see Wallet.kt). No Google Pay service runs here: the client is never ready to pay,
// and a payment sheet request ends cancelled (the user paid nothing).
package com.google.android.gms.wallet

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PaymentsClient internal constructor(
    private val activity: Activity,
    private val environment: Int,
) {
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(false)

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> = Tasks.forCanceled()
}
