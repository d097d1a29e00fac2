/*
 * Adapts TemporaryExclusionViewModelProvider to the TemporaryExclusionViewModelFactory interface:
 * callers pass a SavedStateHandle and get back a new view model that the provider builds.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class TemporaryExclusionViewModelFactoryImpl(
    private val delegateFactory: TemporaryExclusionViewModelProvider
) : TemporaryExclusionViewModel.TemporaryExclusionViewModelFactory {

    override fun create(savedStateHandle: SavedStateHandle) =
        delegateFactory[savedStateHandle]

    companion object {
        /**
         * Wraps one factory instance in a Dagger InstanceFactory, whose get returns that same
         * instance every time.
         */
        @JvmStatic
        fun create(
            delegateFactory: TemporaryExclusionViewModelProvider
        ): Provider<TemporaryExclusionViewModel.TemporaryExclusionViewModelFactory> =
            InstanceFactory.create(TemporaryExclusionViewModelFactoryImpl(delegateFactory))
    }

}
