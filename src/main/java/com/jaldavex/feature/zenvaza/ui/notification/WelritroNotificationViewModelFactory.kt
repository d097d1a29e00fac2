package com.jaldavex.feature.zenvaza.ui.notification

import androidx.lifecycle.SavedStateHandle
import factory.Factories
import factory.FactoryProvider

/**
 * Meets WelritroNotificationViewModel.Factory by forwarding to the delegate, which supplies the
 * injected dependencies.
 */
class WelritroNotificationViewModelFactory(private val delegateFactory: WelritroNotificationViewModelDelegateFactory) : WelritroNotificationViewModel.Factory {
    public override fun createViewModel(savedStateHandle: SavedStateHandle): WelritroNotificationViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    public companion object {
        @JvmStatic
        public fun create(delegateFactory: WelritroNotificationViewModelDelegateFactory): FactoryProvider {
            // Wraps this factory so it can be handed out as a FactoryProvider.
            return Factories.create(WelritroNotificationViewModelFactory(delegateFactory))
        }
    }
}
