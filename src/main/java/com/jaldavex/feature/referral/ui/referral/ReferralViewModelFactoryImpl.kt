package com.jaldavex.feature.referral.ui.referral

import injection.ReferralViewModelDelegateFactory
import providers.Factories
import providers.FactoryProvider

/**
 * Satisfies the UiEvent-based factory interface by handing creation to the injected delegate.
 */
internal class ReferralViewModelFactoryImpl(
  private val delegateFactory: ReferralViewModelDelegateFactory,
) : ReferralViewModel.ReferralViewModelFactory {

  override fun viewModel(): ReferralViewModel {
    return delegateFactory.createViewModel()
  }

  companion object {
    @JvmStatic
    fun provide(delegateFactory: ReferralViewModelDelegateFactory): FactoryProvider {
      // Wraps this factory so callers receive a FactoryProvider.
      return Factories.create(ReferralViewModelFactoryImpl(delegateFactory))
    }
  }
}
