/*
 * Implements the PreviewPictureContract by forwarding each create call to a
 * PreviewPictureViewModelFactory, which builds the view model around the given SavedStateHandle;
 * the companion wraps one instance of this class in a Dagger Provider.
 */
package com.jaldavex.documents.ui.previewpicture

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class PreviewPictureAssistedFactoryImpl(
    private val delegateFactory: PreviewPictureViewModelFactory
) : PreviewPictureViewModel.PreviewPictureContract {
    /**
     * Each call constructs a new PreviewPictureViewModel, with the SavedStateHandle as the only
     * per-call input.
     */
    override fun create(savedStateHandle: SavedStateHandle): PreviewPictureViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: PreviewPictureViewModelFactory
        ): Provider<PreviewPictureViewModel.PreviewPictureContract> {
            // Wraps this contract implementation so it can be supplied as a Provider<PreviewPictureViewModel.PreviewPictureContract>.
            return InstanceFactory.create(PreviewPictureAssistedFactoryImpl(delegateFactory))
        }
    }
}
