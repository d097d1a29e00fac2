/*
 * Adapts a NotificationOnboardingViewModelFactory to the NotificationOnboardingViewModel.Factory
 * interface, so create() simply forwards to createViewModel(). The companion wraps one adapter in
 * a Dagger InstanceFactory, so every get() on that provider returns the same adapter, while each
 * create() call still asks the delegate for a view model.
 */
package com.jaldavex.feature.notification.ui.onboarding

import dagger.internal.InstanceFactory
import dagger.internal.Provider
import notification.ui.NotificationOnboardingViewModelFactory

public class NotificationOnboardingViewModelProvider(
    private val delegateFactory: NotificationOnboardingViewModelFactory,
) : NotificationOnboardingViewModel.Factory {

    /** Returns a new instance of [NotificationOnboardingViewModel]. */
    public override fun create(): NotificationOnboardingViewModel = delegateFactory.createViewModel()

    public companion object {
        /** Creates a provider of a new instance using the delegate [NotificationOnboardingViewModelFactory]. */
        @JvmStatic
        public fun create(delegateFactory: NotificationOnboardingViewModelFactory):
                Provider<NotificationOnboardingViewModel.Factory> =
            InstanceFactory.create<NotificationOnboardingViewModel.Factory>(
                NotificationOnboardingViewModelProvider(delegateFactory)
            )

    }
}
