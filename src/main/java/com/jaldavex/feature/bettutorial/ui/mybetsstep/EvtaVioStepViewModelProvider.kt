package com.jaldavex.feature.bettutorial.ui.mybetsstep

import mo0.d_2
import mo0.f_2

class EvtaVioStepViewModelProvider(
    private val delegateFactory: EvtaVioStepViewModelFactory,
) : EvtaVioStepViewModel.EvtaVioStepViewModelHost {

    /**
     * Each call returns a new view model from the factory; nothing is kept here.
     */
    override fun getViewModel(): EvtaVioStepViewModel = delegateFactory.createViewModel()

    companion object {
        @JvmStatic
        fun createViewModelProvider(delegateFactory: EvtaVioStepViewModelFactory): f_2<EvtaVioStepViewModel.EvtaVioStepViewModelHost> =
            d_2.a(EvtaVioStepViewModelProvider(delegateFactory))
    }
}
