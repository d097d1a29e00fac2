package com.jaldavex.feature.payment.domain.usecase

import io.reactivex.Single
import javax.inject.Inject
import app.session.SessionManager

class ObservePaymentAlerts @Inject constructor(
    private val paymentRepository: SessionManager,
) {
    /**
     * Exposes the repository's error stream unchanged, typed as PaymentAlertDto.
     */
    fun observe(): Single<PaymentAlertDto> = paymentRepository.getErrorStream()
}
