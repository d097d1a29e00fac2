/*
 * observe() exposes SessionManager.getStateStream() unchanged as an Observable of
 * WithdrawalDisplayState, adding no operators, scheduling or caching.
 */
package com.jaldavex.feature.payment.domain.usecase

import app.payment.WithdrawalDisplayState
import io.reactivex.Observable
import javax.inject.Inject
import app.session.SessionManager

class ObservePaymentUpdates @Inject constructor(
    private val paymentRepository: SessionManager,
) {
    fun observe(): Observable<WithdrawalDisplayState> = paymentRepository.getStateStream()
}
