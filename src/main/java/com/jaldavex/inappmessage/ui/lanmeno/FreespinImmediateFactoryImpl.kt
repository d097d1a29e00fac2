/*
 * Forwards each createViewModel call, with its SavedStateHandle, to the delegate's
 * createViewModel, so callers depend only on FreespinImmediateFullscreenViewModel.Factory.
 * createProvider builds one adapter and wraps it in a Dagger InstanceFactory whose get always
 * returns that instance.
 */
package com.jaldavex.inappmessage.ui.lanmeno

import androidx.lifecycle.SavedStateHandle
import app.lanmeno.FreespinImmediateFullscreenViewModelFactory

internal class FreespinImmediateFactoryImpl(
    private val delegateFactory: FreespinImmediateFullscreenViewModelFactory,
) : FreespinImmediateFullscreenViewModel.Factory {

    companion object {
        @JvmStatic
        fun createProvider(
            delegateFactory: FreespinImmediateFullscreenViewModelFactory,
        ): dagger.internal.Provider<FreespinImmediateFullscreenViewModel.Factory> =
            dagger.internal.InstanceFactory.create(FreespinImmediateFactoryImpl(delegateFactory))
    }

    override fun createViewModel(savedStateHandle: SavedStateHandle): FreespinImmediateFullscreenViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }
}
