package com.jaldavex.documents.ui.previewpicture

import androidx.lifecycle.SavedStateHandle
import factory.Factories
import factory.FactoryProvider

class PreviewPictureAssistedFactoryImpl(
    private val delegateFactory: PreviewPictureViewModelFactory
) : PreviewPictureViewModel.PreviewPictureContract {
    /**
     * Adds no state. Every view model comes from the delegate factory with the given handle.
     */
    override fun create(savedStateHandle: SavedStateHandle): PreviewPictureViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: PreviewPictureViewModelFactory
        ): FactoryProvider {
            // Wraps this contract implementation so it can be supplied as a FactoryProvider.
            return Factories.create(PreviewPictureAssistedFactoryImpl(delegateFactory))
        }
    }
}
