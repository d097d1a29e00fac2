/*
 * Adapts EvtaVioStepViewModelFactory to EvtaVioStepViewModelHost: each getViewModel call creates a
 * new view model, while createViewModelProvider wraps one adapter in a Dagger InstanceFactory that
 * returns that same adapter every time.
 */
package com.jaldavex.feature.bettutorial.ui.mybetsstep

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class EvtaVioStepViewModelProvider(
    private val delegateFactory: EvtaVioStepViewModelFactory,
) : EvtaVioStepViewModel.EvtaVioStepViewModelHost {

    override fun getViewModel(): EvtaVioStepViewModel = delegateFactory.createViewModel()

    companion object {
        @JvmStatic
        fun createViewModelProvider(delegateFactory: EvtaVioStepViewModelFactory): Provider<EvtaVioStepViewModel.EvtaVioStepViewModelHost> =
            InstanceFactory.create(EvtaVioStepViewModelProvider(delegateFactory))
    }
}
