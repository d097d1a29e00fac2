/*
 * Dagger factory producing ClearPaymentCache; get() resolves the SessionManager provider each time
 * and passes it to newInstance.
 */
package com.jaldavex.feature.payment.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import app.session.SessionManager

class ClearPaymentCacheFactory(
  private val paymentRepositoryProvider: Provider<SessionManager>
) : Factory<ClearPaymentCache> {
  public override fun `get`(): ClearPaymentCache = newInstance(paymentRepositoryProvider.get())

  public companion object {
    @JvmStatic
    public fun create(paymentRepositoryProvider: Provider<SessionManager>):
        ClearPaymentCacheFactory = ClearPaymentCacheFactory(paymentRepositoryProvider)

    // Bypasses providers and calls the constructor directly with an already-resolved
    // SessionManager.
    public fun newInstance(paymentRepository: SessionManager): ClearPaymentCache =
        ClearPaymentCache(paymentRepository)
  }
}
