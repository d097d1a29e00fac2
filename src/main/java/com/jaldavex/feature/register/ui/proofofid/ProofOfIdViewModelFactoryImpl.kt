/*
 * Adapts ProofOfIdDelegateFactory to ProofOfIdViewModelFactory by forwarding each create call with
 * its SavedStateHandle. It also exposes a static method that wraps one instance in a Dagger
 * InstanceFactory provider.
 */
package com.jaldavex.feature.register.ui.proofofid

import androidx.lifecycle.SavedStateHandle
import app.register.ProofOfIdDelegateFactory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class ProofOfIdViewModelFactoryImpl
constructor(
  private val delegateFactory: ProofOfIdDelegateFactory
) : ProofOfIdViewModel.ProofOfIdViewModelFactory {

  override fun create(savedStateHandle: SavedStateHandle): ProofOfIdViewModel =
    delegateFactory.create(savedStateHandle)

  // The provider returns that same factory instance on every get.
  companion object {
    @JvmStatic
    fun create(
      delegateFactory: ProofOfIdDelegateFactory
    ): Provider<ProofOfIdViewModel.ProofOfIdViewModelFactory> =
      InstanceFactory.create(ProofOfIdViewModelFactoryImpl(delegateFactory))
  }
}
