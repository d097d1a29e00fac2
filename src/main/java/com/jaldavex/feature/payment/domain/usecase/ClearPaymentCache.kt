/*
 * Forwards clear() directly to the injected SessionManager's clearSession, with no added logic or
 * state.
 */
package com.jaldavex.feature.payment.domain.usecase

import javax.inject.Inject
import app.session.SessionManager

class ClearPaymentCache @Inject constructor(
    private val paymentRepository: SessionManager,
) {
    fun clear() = paymentRepository.clearSession()
}
