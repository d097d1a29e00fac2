/*
 * Assigns the activity's two lateinit factory fields from static methods callable from Java. The
 * lazy view model property that depends on a factory cannot be built until its setter has run.
 */
package com.jaldavex.mission.ui.onboarding

import com.jaldavex.toolbar.MainHeaderViewModel

abstract class MissionOnboardingActivityInjector {
    public companion object {
        @JvmStatic
        fun injectMainHeaderViewModelFactory(instance: MissionOnboardingActivity, mainHeaderViewModelFactory: MainHeaderViewModel.MainHeaderViewModelFactory) {
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(instance: MissionOnboardingActivity, viewModelFactory: MissionOnboardingViewModel.Factory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
