/*
 * observe() returns SessionManager.getConfig() directly as a WithdrawalOutcome value,
 * synchronously, rather than as a stream.
 */
package com.jaldavex.feature.payment.domain.usecase

import javax.inject.Inject
import app.payment.WithdrawalOutcome
import app.session.SessionManager

class ObservePaymentStatus @Inject constructor(
    private val paymentRepository: SessionManager,
) {
    fun observe(): WithdrawalOutcome = paymentRepository.getConfig()
}
