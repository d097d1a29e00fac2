/*
 * Exposes one EvtaVioViewModelFactory to the injection graph as a provider of the
 * EvtaVioViewModel.EvtaVioViewModelFactory interface.
 */
package com.jaldavex.evtavio.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider
import status.MatchStatus

/**
 * This adapts EvtaVioViewModelFactory to the EvtaVioViewModel.EvtaVioViewModelFactory interface. Both
 * arguments, including a null id, are forwarded unchanged.
 */
class DelegatingEvtaVioViewModelFactory(private val delegateFactory: EvtaVioViewModelFactory) : EvtaVioViewModel.EvtaVioViewModelFactory {

    override fun create(initialFilter: MatchStatus, id: String?): EvtaVioViewModel {
        return delegateFactory.create(initialFilter, id)
    }

    companion object {
        /**
         * InstanceFactory wraps a single adapter, so every get() on the returned Provider yields
         * that same adapter. All view models are then built through the one delegate passed here.
         */
        @JvmStatic
        fun createViewModelProvider(delegateFactory: EvtaVioViewModelFactory): Provider<EvtaVioViewModel.EvtaVioViewModelFactory> {
            return InstanceFactory.create(
                DelegatingEvtaVioViewModelFactory(
                    delegateFactory
                )
            )
        }
    }
}
