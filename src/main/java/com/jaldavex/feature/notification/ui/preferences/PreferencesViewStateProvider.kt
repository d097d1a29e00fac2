package com.jaldavex.feature.notification.ui.preferences

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class PreferencesViewStateProvider(
    private val delegateFactory: NotificationPreferencesViewModelFactory,
) : NotificationPreferencesViewModel.Factory {
    /**
     * Every call asks the delegate factory again; nothing is cached here.
     */
    override fun create(): NotificationPreferencesViewModel = delegateFactory.get()

    companion object {
        // Wraps a new instance around the delegate factory and exposes it as a provider.
        @JvmStatic
        fun create(delegateFactory: NotificationPreferencesViewModelFactory): Provider<NotificationPreferencesViewModel.Factory> =
            InstanceFactory.create(PreferencesViewStateProvider(delegateFactory))
    }
}
