package com.jaldavex.inappmessage.ui.image

import androidx.lifecycle.SavedStateHandle
import app.inappmessage2.InAppMessageViewModelFactory
import provider.Factories
import provider.FactoryProvider

/**
 * Implements the assisted factory by handing the SavedStateHandle to delegateFactory.
 * createProvider wraps an instance for Factories.
 */
internal class ImageFullscreenViewModelAssistedFactory(
    private val delegateFactory: InAppMessageViewModelFactory,
) : ImageFullscreenViewModel.AssistedFactory {

    override fun create(savedStateHandle: SavedStateHandle): ImageFullscreenViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun createProvider(delegateFactory: InAppMessageViewModelFactory): FactoryProvider =
            Factories.create(ImageFullscreenViewModelAssistedFactory(delegateFactory))
    }
}
