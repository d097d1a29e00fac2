/*
 * Adapts the delegate factory to the view model's nested factory interface, and the companion
 * wraps that adapter as a Dagger Provider.
 */
package com.jaldavex.inappmessage.ui.elmemex

import androidx.lifecycle.SavedStateHandle
import elmemex.viewmodel.ElmeMexImmediateViewModelFactory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

internal class ElmeMexImmediateFullscreenViewModelFactoryImpl constructor(
    private val delegateFactory: ElmeMexImmediateViewModelFactory
) : ElmeMexImmediateFullscreenViewModel.ElmeMexImmediateFullscreenViewModelFactory {

    /**
     * Forwards the handle unchanged and returns whatever view model the delegate creates.
     */
    override fun create(savedStateHandle: SavedStateHandle): ElmeMexImmediateFullscreenViewModel {
        return delegateFactory.createViewModel(
            savedStateHandle = savedStateHandle
        )
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: ElmeMexImmediateViewModelFactory
        ): Provider<ElmeMexImmediateFullscreenViewModel.ElmeMexImmediateFullscreenViewModelFactory> {
            // InstanceFactory's provider returns this one adapter on every get().
            return InstanceFactory.create(ElmeMexImmediateFullscreenViewModelFactoryImpl(delegateFactory))
        }
    }
}
