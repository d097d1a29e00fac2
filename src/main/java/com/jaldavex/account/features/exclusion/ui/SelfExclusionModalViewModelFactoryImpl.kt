/*
 * Adapts SelfExclusionModalViewModelFactory to the ExclusionFeatureApi interface by forwarding
 * createViewModel to it. The companion wraps a single adapter in a Dagger InstanceFactory
 * provider.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Implements [AccountExclusionViewModel.ExclusionFeatureApi] by delegating to the [delegateFactory].
 */
class SelfExclusionModalViewModelFactoryImpl(
    private val delegateFactory: SelfExclusionModalViewModelFactory,
) : AccountExclusionViewModel.ExclusionFeatureApi {
    override fun createViewModel(savedStateHandle: SavedStateHandle) =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        // Each create call makes a new adapter, and the returned provider then hands back that
        // same object every time.
        @JvmStatic
        fun create(
            delegateFactory: SelfExclusionModalViewModelFactory,
        ): Provider<AccountExclusionViewModel.ExclusionFeatureApi> =
            InstanceFactory.create(SelfExclusionModalViewModelFactoryImpl(delegateFactory))
    }
}
