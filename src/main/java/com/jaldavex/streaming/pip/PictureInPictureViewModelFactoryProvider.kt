/*
 * Adapts PictureInPictureViewModelFactory to the PictureInPictureViewModel.ViewModelFactory
 * interface and exposes the adapter as a Dagger Provider.
 */
package com.jaldavex.streaming.pip

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class PictureInPictureViewModelFactoryProvider(private val delegateFactory: PictureInPictureViewModelFactory) :
    PictureInPictureViewModel.ViewModelFactory {
    /**
     * Forwards the handle unchanged, and dependency resolution happens inside the delegate's
     * createViewModel.
     */
    override fun create(savedStateHandle: SavedStateHandle): PictureInPictureViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        /**
         * Each call of this method creates one adapter around the given delegate.
         */
        @JvmStatic
        fun create(delegateFactory: PictureInPictureViewModelFactory): Provider<PictureInPictureViewModel.ViewModelFactory> {
            // InstanceFactory.create wraps the adapter so it can be handed out as a Provider<PictureInPictureViewModel.ViewModelFactory>.
            return InstanceFactory.create(PictureInPictureViewModelFactoryProvider(delegateFactory))
        }
    }
}
