package com.jaldavex.camera.takepicture

import androidx.lifecycle.SavedStateHandle
import picture.TakePictureViewModelDelegateFactory

/**
 * Implements the assisted factory by forwarding every call to delegateFactory.
 */
class TakePictureViewModelFactoryImpl(
    private val delegateFactory: TakePictureViewModelDelegateFactory
) : TakePictureViewModel.TakePictureViewModelFactory {

    /**
     * The saved state handle is passed through unchanged.
     */
    override fun create(savedStateHandle: SavedStateHandle): TakePictureViewModel =
        delegateFactory.get(savedStateHandle)

    companion object {
        // Wraps the factory implementation into an instance provider
        @JvmStatic
        fun create(
            delegateFactory: TakePictureViewModelDelegateFactory
        ): dagger.internal.Provider<TakePictureViewModel.TakePictureViewModelFactory> =
            dagger.internal.InstanceFactory.create(TakePictureViewModelFactoryImpl(delegateFactory))
    }
}
