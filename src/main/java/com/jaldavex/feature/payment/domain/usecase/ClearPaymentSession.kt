package com.jaldavex.feature.payment.domain.usecase

import javax.inject.Inject
import app.payment.WithdrawalDisplayState
import app.session.SessionManager

/**
 * Sets the withdrawal display state to None and keeps no state of its own.
 */
class ClearPaymentSession @Inject constructor(
    private val paymentRepository: SessionManager,
) {
    fun clear() {
        paymentRepository.setDisplayState(WithdrawalDisplayState.None.INSTANCE)
    }
}
