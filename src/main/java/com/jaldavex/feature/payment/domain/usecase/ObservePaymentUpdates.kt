package com.jaldavex.feature.payment.domain.usecase

import io.reactivex.Observable
import javax.inject.Inject
import app.session.SessionManager

class ObservePaymentUpdates @Inject constructor(
    private val paymentRepository: SessionManager,
) {
    /**
     * Items carry no data (Unit); only the fact that an emission happened reaches subscribers.
     */
    fun observe(): Observable<Unit> = paymentRepository.getStateStream()
}
