package com.jaldavex.toolbar

import mo0.d_2
import mo0.f_2

/**
 * Forwards createToolbar unchanged, adapting the dependencies to MainHeaderViewModelFactory.
 */
class ToolbarFactoryProvider(private val delegateFactory: ToolbarFactoryDependencies) :
    MainHeaderViewModel.MainHeaderViewModelFactory {

    override fun createToolbar(configuration: JaldavexToolbarConfiguration) =
        delegateFactory.createToolbar(configuration)

    companion object {
        // Each call wraps a fresh adapter in d_2.a.
        @JvmStatic
        fun provide(delegateFactory: ToolbarFactoryDependencies): f_2<MainHeaderViewModel.MainHeaderViewModelFactory> =
            d_2.a(ToolbarFactoryProvider(delegateFactory))
    }
}
