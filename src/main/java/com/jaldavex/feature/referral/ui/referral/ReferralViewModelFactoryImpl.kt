/*
 * Adapts the referral3 delegate factory to ReferralViewModel.ReferralViewModelFactory, so each
 * viewModel() call returns whatever createViewModel() builds.
 */
package com.jaldavex.feature.referral.ui.referral

import referral3.ReferralViewModelFactory as ReferralViewModelDelegateFactory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

internal class ReferralViewModelFactoryImpl(
  private val delegateFactory: ReferralViewModelDelegateFactory,
) : ReferralViewModel.ReferralViewModelFactory {

  override fun viewModel(): ReferralViewModel {
    return delegateFactory.createViewModel()
  }

  companion object {
    /**
     * InstanceFactory holds one adapter, so every get() returns that same instance, while
     * viewModel() still delegates on each call.
     */
    @JvmStatic
    fun provide(delegateFactory: ReferralViewModelDelegateFactory): Provider<ReferralViewModel.ReferralViewModelFactory> {
      // Wraps this factory so callers receive a Provider<ReferralViewModel.ReferralViewModelFactory>.
      return InstanceFactory.create(ReferralViewModelFactoryImpl(delegateFactory))
    }
  }
}
