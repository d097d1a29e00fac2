/*
 * Adapts ToolbarFactoryDependencies to MainHeaderViewModelFactory by forwarding create to
 * createToolbar. provide wraps that adapter in a Dagger InstanceFactory, whose get returns that
 * same adapter instance.
 */
package com.jaldavex.toolbar

import dagger.internal.Factory
import dagger.internal.InstanceFactory

class ToolbarFactoryProvider(private val delegateFactory: ToolbarFactoryDependencies) :
    MainHeaderViewModel.MainHeaderViewModelFactory {

    override fun create(toolbarConfiguration: JaldavexToolbarConfiguration) =
        delegateFactory.createToolbar(toolbarConfiguration)

    companion object {
        // Each call wraps a fresh adapter in InstanceFactory.create.
        @JvmStatic
        fun provide(delegateFactory: ToolbarFactoryDependencies): Factory<MainHeaderViewModel.MainHeaderViewModelFactory> =
            InstanceFactory.create(ToolbarFactoryProvider(delegateFactory))
    }
}
