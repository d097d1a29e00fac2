/*
 * Adapts MultipleGalsaVexDelegateFactory to the GalsaVexMultipleViewModelFactory interface. Each
 * create call is forwarded to createViewModel.
 */
package com.jaldavex.feature.galsavex.ui.multiple

import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class MultipleGalsaVexFactory constructor(private val delegateFactory: MultipleGalsaVexDelegateFactory) : GalsaVexMultipleViewModel.GalsaVexMultipleViewModelFactory {

    override fun create(galsaVexViewModel: GalsaVexViewModel): GalsaVexMultipleViewModel {
        return delegateFactory.createViewModel(galsaVexViewModel)
    }

    companion object {
        // Wraps a single factory instance in a Dagger provider.
        @JvmStatic
        fun create(delegateFactory: MultipleGalsaVexDelegateFactory): Provider<GalsaVexMultipleViewModel.GalsaVexMultipleViewModelFactory> {
            // Every get() on the returned provider yields this same adapter instance.
            return InstanceFactory.create(MultipleGalsaVexFactory(delegateFactory))
        }
    }
}
