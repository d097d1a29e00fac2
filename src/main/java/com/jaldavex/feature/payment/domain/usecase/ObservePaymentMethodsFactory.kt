/*
 * Dagger factory wiring ObservePaymentMethods to a SessionManager supplied lazily through a
 * Provider, resolved once per get() call.
 */
package com.jaldavex.feature.payment.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.session.SessionManager

class ObservePaymentMethodsFactory(
  private val paymentRepositoryProvider: Provider<SessionManager>
) : Factory<ObservePaymentMethods> {
  /**
   * Every call returns a new ObservePaymentMethods; only the SessionManager it wraps may be
   * shared, depending on how the provider is bound.
   */
  public override fun `get`(): ObservePaymentMethods = newInstance(paymentRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(paymentRepositoryProvider: Provider<SessionManager>):
        ObservePaymentMethodsFactory = ObservePaymentMethodsFactory(paymentRepositoryProvider)

    public fun newInstance(paymentRepository: SessionManager): ObservePaymentMethods =
        ObservePaymentMethods(paymentRepository)
  }
}
