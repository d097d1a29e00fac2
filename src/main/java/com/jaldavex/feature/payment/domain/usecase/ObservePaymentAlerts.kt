package com.jaldavex.feature.payment.domain.usecase

import io.reactivex.x_2
import javax.inject.Inject
import app.session.SessionManager

class ObservePaymentAlerts @Inject constructor(
    private val paymentRepository: SessionManager,
) {
    /**
     * Exposes the repository's error stream unchanged, typed as PaymentAlertDto.
     */
    fun observe(): x_2<PaymentAlertDto> = paymentRepository.getErrorStream()
}
