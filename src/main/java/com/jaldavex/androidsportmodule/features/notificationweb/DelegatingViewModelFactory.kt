package com.jaldavex.androidsportmodule.features.notificationweb

import androidx.lifecycle.SavedStateHandle
import app.webview.WebViewModelFactory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * The delegating view model factory for the notification web view model.
 *
 * @property delegateFactory the delegate view model factory
 */
class DelegatingViewModelFactory(
    private val delegateFactory: WebViewModelFactory
) : NotificationWebViewModel.ViewModelFactory {
    /**
     * Creates the view model.
     *
     * @param savedStateHandle the saved state handle
     * @return the view model
     */
    override fun createViewModel(
        savedStateHandle: SavedStateHandle
    ): NotificationWebViewModel = delegateFactory.createViewModel(savedStateHandle)

    /**
     * InstanceFactory wraps one instance, so every get() returns the same
     * DelegatingViewModelFactory. Each createViewModel call still builds a new view model from the
     * handle it is given.
     */
    companion object {
        /**
         * Creates a provider for the delegating view model factory.
         *
         * @param delegateFactory the delegate view model factory to use
         * @return the provider
         */
        @JvmStatic
        fun create(
            delegateFactory: WebViewModelFactory
        ): Provider<NotificationWebViewModel.ViewModelFactory> =
            InstanceFactory.create(DelegatingViewModelFactory(delegateFactory))
    }
}
