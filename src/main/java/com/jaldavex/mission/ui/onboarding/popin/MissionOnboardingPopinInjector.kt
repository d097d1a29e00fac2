/*
 * Each static method assigns one lateinit property of the popin activity and must run before the
 * activity reads that property, since reading an unassigned lateinit throws, and the lazy view
 * model reads viewModelFactory.
 */
package com.jaldavex.mission.ui.onboarding.popin

import app.mission.MissionNavigator

internal abstract class MissionOnboardingPopinInjector {

    companion object {

        @JvmStatic
        fun injectMissionNavigator(instance: MissionOnboardingPopinActivity, missionNavigator: MissionNavigator) {
            instance.missionNavigator = missionNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(instance: MissionOnboardingPopinActivity, viewModelFactory: OnboardingPopinViewModel.OnboardingPopinViewModelSource) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
