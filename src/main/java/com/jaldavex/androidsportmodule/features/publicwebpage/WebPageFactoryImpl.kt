/*
 * Adapts a PublicWebPageViewModelFactory to WebPageViewModel.WebPageViewModelFactory by forwarding
 * createViewModel with the same SavedStateHandle.
 */
package com.jaldavex.androidsportmodule.features.publicwebpage

import androidx.lifecycle.SavedStateHandle
import webview.client.PublicWebPageViewModelFactory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

internal class WebPageFactoryImpl(
    private val delegateFactory: PublicWebPageViewModelFactory
) : WebPageViewModel.WebPageViewModelFactory {
    override fun createViewModel(
        savedStateHandle: SavedStateHandle
    ): WebPageViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: PublicWebPageViewModelFactory
        ): Provider<WebPageViewModel.WebPageViewModelFactory> {
            // Wraps one adapter in an InstanceFactory, so every get on the returned Provider
            // yields that same adapter instance.
            return InstanceFactory.create(WebPageFactoryImpl(delegateFactory))
        }
    }
}
