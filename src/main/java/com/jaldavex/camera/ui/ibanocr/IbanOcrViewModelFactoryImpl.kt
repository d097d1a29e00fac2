/*
 * Adapts an IbanOcrComponentFactory to IbanOcrViewModelFactory, with create returning whatever
 * delegateFactory.get() supplies. createFactory wraps one adapter in a Dagger InstanceFactory,
 * which hands out that same adapter on each get.
 */
package com.jaldavex.camera.ui.ibanocr

import com.jaldavex.camera.ui.ibanocr.IbanOcrViewModel.IbanOcrViewModelFactory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import camera4.IbanOcrComponentFactory

class IbanOcrViewModelFactoryImpl(
    private val delegateFactory: IbanOcrComponentFactory,
) : IbanOcrViewModelFactory {
    override fun create(): IbanOcrViewModel = delegateFactory.get()

    companion object {
        @JvmStatic
        fun createFactory(
            delegateFactory: IbanOcrComponentFactory,
        ): Provider<IbanOcrViewModelFactory> = InstanceFactory.create(
            IbanOcrViewModelFactoryImpl(delegateFactory),
        )
    }
}
