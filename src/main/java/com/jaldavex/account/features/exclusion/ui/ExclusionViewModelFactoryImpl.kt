package com.jaldavex.account.features.exclusion.ui

import galsavex.ui.banner.Factories
import galsavex.ui.banner.FactoryProvider

/**
 * Adapts the delegate factory to ExclusionViewModel2.Factory. Each create() returns a new
 * instance.
 */
internal class ExclusionViewModelFactoryImpl(
    private val delegateFactory: ExclusionViewModelDelegateFactory,
) : ExclusionViewModel2.Factory {

    override fun create(): ExclusionViewModel2 = delegateFactory.get()

    companion object {

        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: ExclusionViewModelDelegateFactory,
        ): FactoryProvider<ExclusionViewModel2.Factory> =
            Factories.create(ExclusionViewModelFactoryImpl(delegateFactory))
    }
}
