/*
 * Creates OnboardingPopinViewModel instances from injected Provider dependencies. createViewModel
 * calls get() on each provider at that moment, then hands the resolved objects to newInstance,
 * which only calls the view model constructor, while create builds the factory itself from the
 * same three providers.
 */
package com.jaldavex.mission.ui.onboarding.popin

import app.navigation.ChallengeTabAnalytics
import android.content.Context
import com.jaldavex.core.storage.preference.mission.MissionPreferences
import javax.inject.Provider

public class OnboardingPopinFactory(
    private val appContext: Provider<Context>,
    private val missionsPreferences: Provider<MissionPreferences>,
    private val analyticsManager: Provider<ChallengeTabAnalytics>,
) {
    /**
     * Each call resolves the providers anew, so whether separate view models share dependencies
     * depends on how those providers are bound.
     */
    public fun createViewModel(): OnboardingPopinViewModel =
        newInstance(
            appContext = appContext.get(),
            missionsPreferences = missionsPreferences.get(),
            analyticsManager = analyticsManager.get(),
        )

    public companion object {
        public fun newInstance(
            appContext: Context,
            missionsPreferences: MissionPreferences,
            analyticsManager: ChallengeTabAnalytics,
        ): OnboardingPopinViewModel =
            OnboardingPopinViewModel(appContext, missionsPreferences, analyticsManager)

        @JvmStatic
        public fun create(
            appContext: Provider<Context>,
            missionsPreferences: Provider<MissionPreferences>,
            analyticsManager: Provider<ChallengeTabAnalytics>,
        ): OnboardingPopinFactory = OnboardingPopinFactory(
            appContext,
            missionsPreferences,
            analyticsManager,
        )
    }
}
