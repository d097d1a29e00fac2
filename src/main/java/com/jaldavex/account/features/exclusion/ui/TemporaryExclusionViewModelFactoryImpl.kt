package com.jaldavex.account.features.exclusion.ui

import androidx.lifecycle.SavedStateHandle
import mo0.d_2
import mo0.f_2

/**
 * Adapts the provider to the entry-point interface; every create call builds a new view model from
 * the given saved state.
 */
class TemporaryExclusionViewModelFactoryImpl(
    private val delegateFactory: TemporaryExclusionViewModelProvider
) : TemporaryExclusionViewModel.TemporaryExclusionViewModelFactory {

    override fun create(savedStateHandle: SavedStateHandle) =
        delegateFactory[savedStateHandle]

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: TemporaryExclusionViewModelProvider
        ): f_2<TemporaryExclusionViewModel.TemporaryExclusionViewModelFactory> =
            d_2.a(TemporaryExclusionViewModelFactoryImpl(delegateFactory))
    }

}
