package com.jaldavex.mission.ui.onboarding.popin

import mo0.d_2
import mo0.f_2

public class OnboardingPopinViewModelProvider(
    private val delegateFactory: OnboardingPopinFactory
) : OnboardingPopinViewModel.OnboardingPopinViewModelSource {
    /**
     * Each call goes through the factory, so every call returns a new view model.
     */
    public override fun getViewModel(): OnboardingPopinViewModel = delegateFactory.createViewModel()

    public companion object {
        @JvmStatic
        public fun createProvider(
            delegateFactory: OnboardingPopinFactory,
        ): f_2<OnboardingPopinViewModel.OnboardingPopinViewModelSource> =
            d_2.a(OnboardingPopinViewModelProvider(delegateFactory))
    }
}
