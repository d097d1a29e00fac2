/*
 * Adapts an ExclusionViewModelCreator to the ExclusionViewModel.ExclusionViewModelFactory
 * interface by forwarding create, with the same arguments, to createViewModel. The static create
 * wraps one adapter in a Dagger InstanceFactory, so every get on that provider returns that same
 * adapter.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.toolbar.TitleHeaderViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class ExclusionViewModelFactory(
    private val delegateFactory: ExclusionViewModelCreator
) : ExclusionViewModel.ExclusionViewModelFactory {
    override fun create(
        savedStateHandle: SavedStateHandle,
        headerViewModel: TitleHeaderViewModel
    ): ExclusionViewModel = delegateFactory.createViewModel(
        savedStateHandle,
        headerViewModel,
    )

    companion object {
        // Builds the adapter once, at this call, rather than on each provider lookup.
        @JvmStatic
        fun create(
            delegateFactory: ExclusionViewModelCreator
        ): Provider<ExclusionViewModel.ExclusionViewModelFactory> =
            InstanceFactory.create<ExclusionViewModel.ExclusionViewModelFactory>(
                ExclusionViewModelFactory(delegateFactory)
            )
    }
}
