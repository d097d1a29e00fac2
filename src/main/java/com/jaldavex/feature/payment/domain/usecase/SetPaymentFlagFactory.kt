/*
 * Dagger factory for SetPaymentFlag that defers resolving the SessionManager provider until get(),
 * then constructs a new use case per call.
 */
package com.jaldavex.feature.payment.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.session.SessionManager

class SetPaymentFlagFactory(
  private val paymentRepositoryProvider: Provider<SessionManager>
) : Factory<SetPaymentFlag> {
  public override fun `get`(): SetPaymentFlag = newInstance(paymentRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(paymentRepositoryProvider: Provider<SessionManager>): SetPaymentFlagFactory =
        SetPaymentFlagFactory(paymentRepositoryProvider)

    // Constructor shortcut, also used by get() for the actual construction.
    public fun newInstance(paymentRepository: SessionManager): SetPaymentFlag =
        SetPaymentFlag(paymentRepository)
  }
}
