/*
 * Implements ImageFullscreenViewModel.AssistedFactory by forwarding every create call to an
 * InAppMessageViewModelFactory, and exposes it to Dagger through createProvider.
 */
package com.jaldavex.inappmessage.ui.image

import androidx.lifecycle.SavedStateHandle
import app.inappmessage2.InAppMessageViewModelFactory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Implements the assisted factory by handing the SavedStateHandle to delegateFactory.
 * createProvider wraps an instance for InstanceFactory.
 */
internal class ImageFullscreenViewModelAssistedFactory(
    private val delegateFactory: InAppMessageViewModelFactory,
) : ImageFullscreenViewModel.AssistedFactory {

    /**
     * The view model comes entirely from createViewModel; this class adds no arguments of its own.
     */
    override fun create(savedStateHandle: SavedStateHandle): ImageFullscreenViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        /**
         * InstanceFactory holds one fixed instance, so every get on the provider returns the same
         * factory.
         */
        @JvmStatic
        fun createProvider(delegateFactory: InAppMessageViewModelFactory): Provider<ImageFullscreenViewModel.AssistedFactory> =
            InstanceFactory.create(ImageFullscreenViewModelAssistedFactory(delegateFactory))
    }
}
