package com.jaldavex.feature.notification.ui.preferences

import mo0.d_2
import mo0.f_2

class PreferencesViewStateProvider(
    private val delegateFactory: NotificationPreferencesViewModelFactory,
) : NotificationPreferencesViewModel.Factory {
    /**
     * Every read of this property calls create() on the delegate factory again; nothing is cached
     * here.
     */
    override val preferencesState: NotificationPreferencesViewModel
        get() = delegateFactory.create()

    companion object {
        // Wraps a new instance around the delegate factory and exposes it as a provider.
        @JvmStatic
        fun create(delegateFactory: NotificationPreferencesViewModelFactory): f_2<NotificationPreferencesViewModel.Factory> =
            d_2.a(PreferencesViewStateProvider(delegateFactory))
    }
}
