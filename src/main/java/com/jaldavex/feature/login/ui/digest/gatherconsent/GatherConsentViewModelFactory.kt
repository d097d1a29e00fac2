package com.jaldavex.feature.login.ui.digest.gatherconsent

import com.jaldavex.feature.login.ui.digest.DigestViewModel
import mo0.f_2

/**
 * Adapts the delegate factory to the interface the destination calls with only a DigestViewModel.
 */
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
    ): f_2<DigestGatherConsentViewModel.DigestGatherConsentViewModelFactory> {
      return mo0.d_2.a(GatherConsentViewModelFactory(delegateFactory))
    }
  }
}
