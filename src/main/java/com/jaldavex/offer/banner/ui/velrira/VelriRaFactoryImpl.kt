package com.jaldavex.offer.banner.ui.velrira

import mo0.d_2
import mo0.f_2
import app.velrira.VelriRaFactory

/**
 * Meets the view model's Factory type by delegating creation to VelriRaFactory.
 */
internal class VelriRaFactoryImpl(
    private val delegateFactory: VelriRaFactory
) : VelriRaWebViewModel.Factory {
    override fun create(): VelriRaWebViewModel = delegateFactory.createVelriRa()

    companion object {
        // Static entry point returning a new instance wrapped by d_2.a.
        @JvmStatic
        fun create(delegateFactory: VelriRaFactory): f_2<VelriRaWebViewModel.Factory> =
            d_2.a(VelriRaFactoryImpl(delegateFactory))
    }
}
