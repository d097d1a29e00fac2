/*
 * set() forwards the given Boolean unchanged to SessionManager.setOnline, keeping no copy of the
 * flag itself.
 */
package com.jaldavex.feature.payment.domain.usecase

import javax.inject.Inject
import app.session.SessionManager

class SetPaymentFlag @Inject constructor(
    private val paymentRepository: SessionManager,
) {
    fun set(isOnline: Boolean) {
        paymentRepository.setOnline(isOnline)
    }
}
