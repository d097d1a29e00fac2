/*
 * Exposes OnboardingPopinFactory through the OnboardingPopinViewModelSource interface and
 * delegates each getViewModel call to createViewModel.
 */
package com.jaldavex.mission.ui.onboarding.popin

import dagger.internal.InstanceFactory
import dagger.internal.Provider

public class OnboardingPopinViewModelProvider(
    private val delegateFactory: OnboardingPopinFactory
) : OnboardingPopinViewModel.OnboardingPopinViewModelSource {
    public override fun getViewModel(): OnboardingPopinViewModel = delegateFactory.createViewModel()

    public companion object {
        // Wraps one provider object in a Dagger InstanceFactory, so every get() returns that same
        // source.
        @JvmStatic
        public fun createProvider(
            delegateFactory: OnboardingPopinFactory,
        ): Provider<OnboardingPopinViewModel.OnboardingPopinViewModelSource> =
            InstanceFactory.create(OnboardingPopinViewModelProvider(delegateFactory))
    }
}
