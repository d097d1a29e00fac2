package com.jaldavex.streaming.pip

import androidx.lifecycle.SavedStateHandle
import galsavex.ui.banner.Factories
import galsavex.ui.banner.FactoryProvider

/**
 * Adapts the provider-based factory to PictureInPictureViewModel.ViewModelFactory, passing
 * savedStateHandle through unchanged.
 */
class PictureInPictureViewModelFactoryProvider(private val delegateFactory: PictureInPictureViewModelFactory) :
    PictureInPictureViewModel.ViewModelFactory {
    override fun create(savedStateHandle: SavedStateHandle): PictureInPictureViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: PictureInPictureViewModelFactory): FactoryProvider {
            // Factories.create wraps the adapter so it can be handed out as a FactoryProvider.
            return Factories.create(PictureInPictureViewModelFactoryProvider(delegateFactory))
        }
    }
}
