/*
 * Dagger factory for ClearPaymentSession: create() only stores the provider, and each later get()
 * resolves it and builds a new instance through newInstance.
 */
package com.jaldavex.feature.payment.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.session.SessionManager

class ClearPaymentSessionFactory(
  private val paymentRepositoryProvider: Provider<SessionManager>
) : Factory<ClearPaymentSession> {
  public override fun `get`(): ClearPaymentSession =
      newInstance(paymentRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(paymentRepositoryProvider: Provider<SessionManager>):
        ClearPaymentSessionFactory = ClearPaymentSessionFactory(paymentRepositoryProvider)

    // Also usable directly by code that already holds a SessionManager and needs no provider.
    public fun newInstance(paymentRepository: SessionManager): ClearPaymentSession =
        ClearPaymentSession(paymentRepository)
  }
}
