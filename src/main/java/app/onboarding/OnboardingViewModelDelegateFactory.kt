/*
 * Builds the missions tutorial's view model from six Providers that it holds. The instance
 * create() calls get() on each Provider in constructor order and passes the results to
 * MissionOnboardingViewModel. The static create in the companion only builds the factory itself,
 * from the same Providers.
 */
package app.onboarding

import android.content.Context
import app.challenge.amount.CurrencyAmountFormatter
import app.format.CurrencyFormatter
import app.navigation.ChallengeTabAnalytics
import app.platform.SystemWrapper
import com.jaldavex.mission.ui.onboarding.MissionOnboardingViewModel
import regulation2.RegulationLimits
import javax.inject.Provider

/**
 * Builds the missions tutorial's view model; each dependency is resolved only when [create] runs,
 * and every call gives a new view model.
 */
class OnboardingViewModelDelegateFactory(
    private val appContext: Provider<Context>,
    private val challengeAmountConverter: Provider<CurrencyAmountFormatter>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val regulationBehavior: Provider<RegulationLimits>,
    private val systemWrapper: Provider<SystemWrapper>,
    private val analyticsManager: Provider<ChallengeTabAnalytics>,
) {
    /**
     * The Providers are read here and not when the factory is built. Whether repeated calls get
     * the same objects depends on each Provider's binding.
     */
    fun create(): MissionOnboardingViewModel = MissionOnboardingViewModel(
        appContext.get(),
        challengeAmountConverter.get(),
        currencyFormatter.get(),
        regulationBehavior.get(),
        systemWrapper.get(),
        analyticsManager.get(),
    )

    companion object {
        // @JvmStatic lets Java callers write OnboardingViewModelDelegateFactory.create(...)
        // without going through Companion. Note that this create returns a factory, while the
        // instance create returns a view model.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            challengeAmountConverter: Provider<CurrencyAmountFormatter>,
            currencyFormatter: Provider<CurrencyFormatter>,
            regulationBehavior: Provider<RegulationLimits>,
            systemWrapper: Provider<SystemWrapper>,
            analyticsManager: Provider<ChallengeTabAnalytics>,
        ): OnboardingViewModelDelegateFactory = OnboardingViewModelDelegateFactory(
            appContext, challengeAmountConverter, currencyFormatter, regulationBehavior, systemWrapper, analyticsManager,
        )
    }
}
