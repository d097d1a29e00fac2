package com.jaldavex.documents.ui.garvelix.page2

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Implements the view model's Factory interface and forwards every create call
 * to delegateFactory.
 */
class GarveLixPage2ViewModelFactory(
    private val delegateFactory: GarveLixPage2ViewModelDelegateFactory,
) : GarveLixPage2ViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle): GarveLixPage2ViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: GarveLixPage2ViewModelDelegateFactory,
        ): Provider<GarveLixPage2ViewModel.Factory> {
            // Wraps one shared instance with InstanceFactory.create and exposes it only through the interface type.
            return InstanceFactory.create(GarveLixPage2ViewModelFactory(delegateFactory))
        }
    }
}
