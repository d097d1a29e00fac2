/*
 * Implements the view model's nested factory interface by forwarding each create call to
 * GatherConsentViewModelDelegateFactory. Its static create wraps one such factory in a Dagger
 * provider.
 */
package com.jaldavex.feature.login.ui.digest.gatherconsent

import com.jaldavex.feature.login.ui.digest.DigestViewModel
import dagger.internal.Provider

class GatherConsentViewModelFactory(
  private val delegateFactory: GatherConsentViewModelDelegateFactory,
) : DigestGatherConsentViewModel.DigestGatherConsentViewModelFactory {

  override fun create(digestViewModel: DigestViewModel): DigestGatherConsentViewModel {
    return delegateFactory.createViewModel(digestViewModel)
  }

  companion object {
    @JvmStatic
    fun create(
      delegateFactory: GatherConsentViewModelDelegateFactory,
    ): Provider<DigestGatherConsentViewModel.DigestGatherConsentViewModelFactory> {
      // InstanceFactory returns this same factory object on every get, so all callers share one
      // delegate.
      return dagger.internal.InstanceFactory.create(GatherConsentViewModelFactory(delegateFactory))
    }
  }
}
