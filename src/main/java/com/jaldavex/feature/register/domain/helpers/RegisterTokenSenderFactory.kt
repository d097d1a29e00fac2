/*
 * Dagger factory for RegisterTokenSender. create() only stores the provider, and each get()
 * resolves it and builds a new sender through newInstance.
 */
package com.jaldavex.feature.register.domain.helpers

import com.jaldavex.rox.RoxManager

class RegisterTokenSenderFactory(
  private val rox: javax.inject.Provider<RoxManager>,
) : dagger.internal.Factory<RegisterTokenSender> {

  /**
   * Resolves the provider when get() is called, not when create() runs.
   */
  override fun get(): RegisterTokenSender = newInstance(rox.get())

  companion object {
    @JvmStatic
    fun create(rox: javax.inject.Provider<RoxManager>): RegisterTokenSenderFactory =
      RegisterTokenSenderFactory(rox)

    fun newInstance(rox: RoxManager): RegisterTokenSender = RegisterTokenSender(rox)
  }
}
