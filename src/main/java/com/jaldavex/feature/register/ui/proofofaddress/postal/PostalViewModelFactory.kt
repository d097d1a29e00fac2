/*
 * Connects a PostalViewModelDelegate to the view model's Factory interface and exposes that
 * factory to Dagger as a provider.
 */
package com.jaldavex.feature.register.ui.proofofaddress.postal

import dagger.internal.InstanceFactory
import dagger.internal.Provider
import proofofaddress.PostalViewModelDelegate

class PostalViewModelFactory(
    private val delegateFactory: PostalViewModelDelegate,
) : PostalProofOfAddressViewModel.Factory {
    /**
     * Each call is passed on to the delegate.
     */
    override fun create() = delegateFactory.createViewModel()

  companion object {
    // InstanceFactory wraps one fixed instance, so every get on the returned provider yields the
    // same factory.
    @JvmStatic
    fun create(delegateFactory: PostalViewModelDelegate): Provider<PostalProofOfAddressViewModel.Factory> =
        InstanceFactory.create(PostalViewModelFactory(delegateFactory))
  }
}
