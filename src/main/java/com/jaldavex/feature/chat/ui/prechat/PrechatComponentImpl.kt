/*
 * Adapts a PrechatViewModelFactory to the PrechatComponent interface, so every provideViewModel
 * call builds a fresh view model; createProvider wraps one adapter in a Dagger instance provider.
 */
package com.jaldavex.feature.chat.ui.prechat

import dagger.internal.InstanceFactory
import dagger.internal.Provider

public class PrechatComponentImpl(
    private val delegateFactory: PrechatViewModelFactory,
) : PrechatViewModel.PrechatComponent {
    public override fun provideViewModel(): PrechatViewModel = delegateFactory.provide()

    public companion object {
        @JvmStatic
        public fun createProvider(delegateFactory: PrechatViewModelFactory):
            Provider<PrechatViewModel.PrechatComponent> = InstanceFactory.create(PrechatComponentImpl(delegateFactory))
    }
}
