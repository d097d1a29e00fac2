package com.jaldavex.offer.allbets.ui

import mo0.d_2
import mo0.f_2

class AllBetsViewModelProvider(
    private val delegateFactory: AllBetsViewModelFactory
) : AllBetsViewModel.Callbacks {
    /**
     * Goes through the factory, so every call returns a new view model.
     */
    override fun create(): AllBetsViewModel = delegateFactory.createViewModel()

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: AllBetsViewModelFactory
        ): f_2<AllBetsViewModel.Callbacks> = d_2.a(AllBetsViewModelProvider(delegateFactory))
    }
}
