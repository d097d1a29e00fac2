package com.jaldavex.offer.banner.ui.velrira

import dagger.internal.InstanceFactory
import dagger.internal.Provider
import app.velrira.VelriRaFactory

/**
 * Meets the view model's Factory type by delegating creation to VelriRaFactory.
 */
internal class VelriRaFactoryImpl(
    private val delegateFactory: VelriRaFactory
) : VelriRaWebViewModel.Factory {
    override fun create(): VelriRaWebViewModel = delegateFactory.createVelriRa()

    companion object {
        // Static entry point returning a new instance wrapped by InstanceFactory.create.
        @JvmStatic
        fun create(delegateFactory: VelriRaFactory): Provider<VelriRaWebViewModel.Factory> =
            InstanceFactory.create(VelriRaFactoryImpl(delegateFactory))
    }
}
