/*
 * Dagger factory for ResetPaymentFlow; create() stores the SessionManager provider unresolved, and
 * each get() resolves it and builds a new ResetPaymentFlow.
 */
package com.jaldavex.feature.payment.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.session.SessionManager

class ResetPaymentFlowFactory(
  private val paymentRepositoryProvider: Provider<SessionManager>
) : Factory<ResetPaymentFlow> {
  public override fun `get`(): ResetPaymentFlow = newInstance(paymentRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(paymentRepositoryProvider: Provider<SessionManager>):
        ResetPaymentFlowFactory = ResetPaymentFlowFactory(paymentRepositoryProvider)

    // Constructs the use case directly from a resolved SessionManager.
    public fun newInstance(paymentRepository: SessionManager): ResetPaymentFlow =
        ResetPaymentFlow(paymentRepository)
  }
}
