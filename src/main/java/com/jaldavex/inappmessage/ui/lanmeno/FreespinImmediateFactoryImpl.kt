package com.jaldavex.inappmessage.ui.lanmeno

import androidx.lifecycle.SavedStateHandle
import app.lanmeno.FreespinImmediateFullscreenViewModelFactory

/**
 * Adapts the delegate factory to FreespinImmediateFullscreenViewModel.Factory.
 */
internal class FreespinImmediateFactoryImpl(
    private val delegateFactory: FreespinImmediateFullscreenViewModelFactory,
) : FreespinImmediateFullscreenViewModel.Factory {

    companion object {
        @JvmStatic
        fun createProvider(
            delegateFactory: FreespinImmediateFullscreenViewModelFactory,
        ): mo0.f_2<FreespinImmediateFullscreenViewModel.Factory> =
            mo0.d_2.a(FreespinImmediateFactoryImpl(delegateFactory))
    }

    /**
     * Forwards the SavedStateHandle unchanged; the delegate builds the view model.
     */
    override fun createViewModel(savedStateHandle: SavedStateHandle): FreespinImmediateFullscreenViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }
}
