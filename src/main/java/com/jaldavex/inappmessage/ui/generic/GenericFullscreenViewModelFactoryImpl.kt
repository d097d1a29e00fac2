/*
 * Adapts a delegate view model factory to the GenericFullscreenViewModelFactory interface: create
 * passes the SavedStateHandle through unchanged, and the companion wraps one adapter in a Dagger
 * Provider that returns that same instance on every get.
 */
package com.jaldavex.inappmessage.ui.generic

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class GenericFullscreenViewModelFactoryImpl(
    private val delegateFactory: inapp.fullscreen.GenericFullscreenViewModelFactory
) : GenericFullscreenViewModel.GenericFullscreenViewModelFactory {

    /**
     * Adds no state of its own; the result is whatever the delegate builds for this handle.
     */
    override fun create(savedStateHandle: SavedStateHandle): GenericFullscreenViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        // JvmStatic lets Java callers reach this as a static method.
        @JvmStatic
        fun createViewModelFactory(
            delegateFactory: inapp.fullscreen.GenericFullscreenViewModelFactory
        ): Provider<GenericFullscreenViewModel.GenericFullscreenViewModelFactory> =
            InstanceFactory.create(
                GenericFullscreenViewModelFactoryImpl(delegateFactory)
            )
    }
}
