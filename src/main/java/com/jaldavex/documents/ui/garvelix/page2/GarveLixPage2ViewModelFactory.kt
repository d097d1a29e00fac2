package com.jaldavex.documents.ui.garvelix.page2

import androidx.lifecycle.SavedStateHandle
import mo0.d_2
import mo0.f_2

/**
 * Implements the view model's GarveLixPage2Navigation interface and forwards every create call
 * to delegateFactory.
 */
class GarveLixPage2ViewModelFactory(
    private val delegateFactory: GarveLixPage2ViewModelDelegateFactory,
) : GarveLixPage2ViewModel.GarveLixPage2Navigation {
    override fun create(savedStateHandle: SavedStateHandle): GarveLixPage2ViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: GarveLixPage2ViewModelDelegateFactory,
        ): f_2<GarveLixPage2ViewModel.GarveLixPage2Navigation> {
            // Wraps one shared instance with d_2.a and exposes it only through the interface type.
            return d_2.a(GarveLixPage2ViewModelFactory(delegateFactory))
        }
    }
}
