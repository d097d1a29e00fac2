/*
 * Implements the Factory interface by forwarding create() to an
 * OnboardingViewModelDelegateFactory. The companion wraps one instance in a Dagger
 * InstanceFactory, so that provider always returns the same factory object.
 */
package com.jaldavex.mission.ui.onboarding

import app.onboarding.OnboardingViewModelDelegateFactory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

internal class MissionOnboardingViewModelFactory(
    private val delegateFactory: OnboardingViewModelDelegateFactory,
) : MissionOnboardingViewModel.Factory {
    override fun create(): MissionOnboardingViewModel = delegateFactory.create()

    companion object {
        @JvmStatic
        fun create(delegateFactory: OnboardingViewModelDelegateFactory): Provider<MissionOnboardingViewModel.Factory> =
            InstanceFactory.create(MissionOnboardingViewModelFactory(delegateFactory))
    }
}
