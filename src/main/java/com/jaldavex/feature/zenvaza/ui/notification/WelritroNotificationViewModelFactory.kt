package com.jaldavex.feature.zenvaza.ui.notification

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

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
        public fun create(delegateFactory: WelritroNotificationViewModelDelegateFactory): Provider<WelritroNotificationViewModel.Factory> {
            // Wraps this factory so it can be handed out as a Provider<WelritroNotificationViewModel.Factory>.
            return InstanceFactory.create(WelritroNotificationViewModelFactory(delegateFactory))
        }
    }
}
