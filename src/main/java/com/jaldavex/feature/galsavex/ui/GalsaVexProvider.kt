/*
 * Adapts a GalsaVexFactory to GalsaVexViewModel.GalsaVexBridge by forwarding every createDelegate
 * call to resolveGalsaVex, while create hands Dagger a provider holding a single such adapter.
 */
package com.jaldavex.feature.galsavex.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider

internal class GalsaVexProvider(
    private val delegateFactory: GalsaVexFactory,
) : GalsaVexViewModel.GalsaVexBridge {
    override fun createDelegate(): GalsaVexViewModel {
        return delegateFactory.resolveGalsaVex()
    }

    companion object {
        // Wraps a bridge around the given delegate factory in a fixed-instance provider.
        @JvmStatic
        fun create(delegateFactory: GalsaVexFactory): Provider<GalsaVexViewModel.GalsaVexBridge> {
            return InstanceFactory.create(GalsaVexProvider(delegateFactory))
        }
    }
}
