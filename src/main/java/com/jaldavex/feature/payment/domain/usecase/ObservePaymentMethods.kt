package com.jaldavex.feature.payment.domain.usecase

import io.reactivex.x_2
import javax.inject.Inject
import app.session.SessionManager

class ObservePaymentMethods @Inject constructor(
    private val paymentRepository: SessionManager,
) {
    /**
     * Passes the repository's x_2 stream through unchanged, with no added operators.
     */
    fun observe(): x_2<PaymentMethods> = paymentRepository.getEventStream()
}
