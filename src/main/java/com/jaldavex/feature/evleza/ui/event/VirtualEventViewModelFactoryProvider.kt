/*
 * Adapts VirtualEventViewModelFactory to the VirtualEventNavigation interface by forwarding
 * create(savedStateHandle) to it. The companion wraps one adapter in a Dagger InstanceFactory,
 * whose get() returns that same adapter every time.
 */
package com.jaldavex.feature.evleza.ui.event

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class VirtualEventViewModelFactoryProvider constructor(
    private val delegateFactory: VirtualEventViewModelFactory
) : VirtualEventViewModel.VirtualEventNavigation {

    override fun create(savedStateHandle: SavedStateHandle): VirtualEventViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: VirtualEventViewModelFactory
        ): Provider<VirtualEventViewModel.VirtualEventNavigation> {
            return InstanceFactory.create(VirtualEventViewModelFactoryProvider(delegateFactory))
        }
    }
}
