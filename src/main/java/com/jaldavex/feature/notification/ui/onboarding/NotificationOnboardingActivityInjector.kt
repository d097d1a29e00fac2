/*
 * Assigns NotificationOnboardingActivity's two lateinit view-model factories through static
 * setters; each setter must run before the activity first reads the matching lazy view model.
 */
package com.jaldavex.feature.notification.ui.onboarding

import com.jaldavex.toolbar.LogoHeaderViewModel

abstract class NotificationOnboardingActivityInjector {
    companion object {
        @JvmStatic
        fun injectLogoHeaderViewModelFactory(
            instance: NotificationOnboardingActivity,
            logoHeaderViewModelFactory: LogoHeaderViewModel.LogoHeaderViewModelFactory
        ) {
            instance.logoHeaderViewModelFactory = logoHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: NotificationOnboardingActivity,
            viewModelFactory: NotificationOnboardingViewModel.Factory
        ) {
            // Writes the field directly, replacing any factory that was set earlier.
            instance.viewModelFactory = viewModelFactory
        }
    }
}
