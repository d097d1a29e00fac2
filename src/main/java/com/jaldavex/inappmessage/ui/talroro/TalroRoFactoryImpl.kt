/*
 * Adapts a TalroRoViewModelFactory to the TalroRoViewModel.TalroRoFactory interface by passing
 * each create call straight to createViewModel with the same SavedStateHandle.
 */
package com.jaldavex.inappmessage.ui.talroro

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import app.talroro.ui.TalroRoViewModelFactory

internal class TalroRoFactoryImpl(
    private val delegateFactory: TalroRoViewModelFactory
) : TalroRoViewModel.TalroRoFactory {
    override fun create(savedStateHandle: SavedStateHandle): TalroRoViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        /**
         * The adapter is built once here, so every get on the returned Dagger provider yields that
         * same instance.
         */
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: TalroRoViewModelFactory
        ): Provider<TalroRoViewModel.TalroRoFactory> = InstanceFactory.create(
            TalroRoFactoryImpl(
                delegateFactory
            )
        )
    }
}
