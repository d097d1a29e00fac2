package com.jaldavex.account.features.exclusion.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Adapts the delegate factory to ExclusionViewModel2.Factory. Each create() returns a new
 * instance.
 */
class ExclusionViewModelFactoryImpl(
    private val delegateFactory: ExclusionViewModelDelegateFactory,
) : ExclusionViewModel2.Factory {

    override fun create(): ExclusionViewModel2 = delegateFactory.get()

    companion object {

        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: ExclusionViewModelDelegateFactory,
        ): Provider<ExclusionViewModel2.Factory> =
            InstanceFactory.create(ExclusionViewModelFactoryImpl(delegateFactory))
    }
}
