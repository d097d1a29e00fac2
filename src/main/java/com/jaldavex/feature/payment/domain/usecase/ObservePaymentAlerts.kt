package com.jaldavex.feature.payment.domain.usecase

import app.payment.PaymentUrl
import io.reactivex.Single
import javax.inject.Inject
import app.session.SessionManager

class ObservePaymentAlerts @Inject constructor(
    private val paymentRepository: SessionManager,
) {
    /**
     * Exposes the repository's error stream unchanged, typed as PaymentUrl.
     */
    fun observe(): Single<PaymentUrl?> = paymentRepository.getErrorStream()
}
