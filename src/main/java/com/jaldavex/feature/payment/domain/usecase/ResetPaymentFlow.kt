/*
 * reset() sets the WithdrawalDisplayState to Unknown through SessionManager and, being an
 * expression body, returns whatever setDisplayState returns.
 */
package com.jaldavex.feature.payment.domain.usecase

import javax.inject.Inject
import app.payment.WithdrawalDisplayState
import app.session.SessionManager

class ResetPaymentFlow @Inject constructor(
    private val paymentRepository: SessionManager,
) {
    /**
     * Sets Unknown, unlike ClearPaymentSession, which sets None.
     */
    fun reset() = paymentRepository.setDisplayState(WithdrawalDisplayState.Unknown.INSTANCE)
}
