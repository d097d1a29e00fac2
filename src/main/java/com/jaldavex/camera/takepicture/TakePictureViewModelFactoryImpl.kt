/*
 * Adapts a delegate factory to the nested assisted factory interface by forwarding create
 * unchanged, and the companion wraps one adapter in a Dagger provider that hands back that same
 * instance on every get.
 */
package com.jaldavex.camera.takepicture

import androidx.lifecycle.SavedStateHandle
import takepicture.TakePictureViewModelFactory as DelegateFactory

class TakePictureViewModelFactoryImpl(
    private val delegateFactory: DelegateFactory
) : TakePictureViewModel.TakePictureViewModelFactory {

    override fun create(savedStateHandle: SavedStateHandle): TakePictureViewModel =
        delegateFactory.create(savedStateHandle)

    companion object {
        // Wraps the factory implementation into an instance provider
        @JvmStatic
        fun create(
            delegateFactory: DelegateFactory
        ): dagger.internal.Provider<TakePictureViewModel.TakePictureViewModelFactory> =
            dagger.internal.InstanceFactory.create(TakePictureViewModelFactoryImpl(delegateFactory))
    }
}
