/*
 * Dagger factory for ObservePaymentUpdates; get() resolves the SessionManager provider afresh on
 * each call and constructs a new use case through newInstance.
 */
package com.jaldavex.feature.payment.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.session.SessionManager

class ObservePaymentUpdatesFactory(
  private val paymentRepositoryProvider: Provider<SessionManager>
) : Factory<ObservePaymentUpdates> {
  public override fun `get`(): ObservePaymentUpdates = newInstance(paymentRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(paymentRepositoryProvider: Provider<SessionManager>):
        ObservePaymentUpdatesFactory =
        ObservePaymentUpdatesFactory(paymentRepositoryProvider)

    // Direct construction for callers that already hold a SessionManager instance.
    public fun newInstance(paymentRepository: SessionManager): ObservePaymentUpdates =
        ObservePaymentUpdates(paymentRepository)
  }
}
