/*
 * Exposes the delegate factory through the SelfExclusionPlViewModel.Factory interface, and wraps
 * that adapter in a Dagger provider.
 */
package com.jaldavex.account.features.exclusion.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Adapts the delegate factory to SelfExclusionPlViewModel.Factory. Each create() returns a new
 * instance.
 */
class ExclusionViewModelFactoryImpl(
    private val delegateFactory: ExclusionViewModelDelegateFactory,
) : SelfExclusionPlViewModel.Factory {

    override fun create(): SelfExclusionPlViewModel = delegateFactory.get()

    companion object {

        // InstanceFactory holds one prebuilt object, so the provider returns the same adapter
        // every time it is asked.
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: ExclusionViewModelDelegateFactory,
        ): Provider<SelfExclusionPlViewModel.Factory> =
            InstanceFactory.create(ExclusionViewModelFactoryImpl(delegateFactory))
    }
}
