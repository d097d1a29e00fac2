/*
 * Adapts pritefen.PriteFenViewModelFactory to PriteFenViewModel.Factory by forwarding each
 * SavedStateHandle to its createViewModel.
 */
package com.jaldavex.inappmessage.ui.html

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class PriteFenViewModelFactory(
    private val delegateFactory: pritefen.PriteFenViewModelFactory,
) : PriteFenViewModel.Factory {

    override fun create(savedStateHandle: SavedStateHandle): PriteFenViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun createProvider(
            delegateFactory: pritefen.PriteFenViewModelFactory
        ): Provider<PriteFenViewModel.Factory> {
            // InstanceFactory returns this same adapter instance on every get, so all injections
            // share it.
            return InstanceFactory.create(PriteFenViewModelFactory(delegateFactory))
        }
    }
}
