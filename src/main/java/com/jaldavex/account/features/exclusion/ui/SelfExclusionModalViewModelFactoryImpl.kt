package com.jaldavex.account.features.exclusion.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Implements [SelfExclusionModalViewModel.ExclusionFeatureApi] by delegating to the [delegateFactory].
 */
class SelfExclusionModalViewModelFactoryImpl(
    private val delegateFactory: SelfExclusionModalViewModelFactory,
) : SelfExclusionModalViewModel.ExclusionFeatureApi {
    override fun createViewModel(savedStateHandle: SavedStateHandle) =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        // InstanceFactory wraps this single instance, so every get() on the returned provider
        // yields that same object.
        @JvmStatic
        fun create(
            delegateFactory: SelfExclusionModalViewModelFactory,
        ): Provider<SelfExclusionModalViewModel.ExclusionFeatureApi> =
            InstanceFactory.create(SelfExclusionModalViewModelFactoryImpl(delegateFactory))
    }
}
