package com.jaldavex.feature.payment.domain.usecase

import app.payment.PaymentUrl
import io.reactivex.Single
import javax.inject.Inject
import app.session.SessionManager

class ObservePaymentMethods @Inject constructor(
    private val paymentRepository: SessionManager,
) {
    /**
     * Passes the repository's Single stream through unchanged, with no added operators.
     */
    fun observe(): Single<PaymentUrl?> = paymentRepository.getEventStream()
}
