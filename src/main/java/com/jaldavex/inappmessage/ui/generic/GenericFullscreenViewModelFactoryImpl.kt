package com.jaldavex.inappmessage.ui.generic

import androidx.lifecycle.SavedStateHandle
import genericfullscreen.GenericFullscreenViewModelDelegateFactory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class GenericFullscreenViewModelFactoryImpl(
    private val delegateFactory: GenericFullscreenViewModelDelegateFactory
) : GenericFullscreenViewModel.GenericFullscreenViewModelFactory {

    /**
     * Each call creates a new view model through delegateFactory with the given handle. Nothing is
     * cached here.
     */
    override fun createViewModel(savedStateHandle: SavedStateHandle): GenericFullscreenViewModel =
        delegateFactory.get(savedStateHandle)

    companion object {
        // Exposes the method as static to Java callers.
        @JvmStatic
        fun createViewModelFactory(
            delegateFactory: GenericFullscreenViewModelDelegateFactory
        ): Provider<GenericFullscreenViewModel.GenericFullscreenViewModelFactory> =
            InstanceFactory.create(
                GenericFullscreenViewModelFactoryImpl(delegateFactory)
            )
    }
}
