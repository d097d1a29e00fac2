/*
 * Forwards each createViewModel call, with its SavedStateHandle unchanged, to the delegate's
 * create. createProvider builds one adapter and wraps it in a Dagger InstanceFactory, so every get
 * on that provider returns the same adapter instance.
 */
package com.jaldavex.inappmessage.ui.lanmeno

import androidx.lifecycle.SavedStateHandle
import app.lanmeno.FreespinDepositViewModelFactory

/**
 * Exposes the delegate factory as a [FreespinDepositViewModel.Factory].
 */
internal class FreespinDepositFactoryImpl(
    private val delegateFactory: FreespinDepositViewModelFactory
) : FreespinDepositViewModel.Factory {

    companion object {
        @JvmStatic
        fun createProvider(
            delegateFactory: FreespinDepositViewModelFactory
        ): dagger.internal.Provider<FreespinDepositViewModel.Factory> = dagger.internal.InstanceFactory.create(FreespinDepositFactoryImpl(delegateFactory))
    }

    override fun createViewModel(savedStateHandle: SavedStateHandle): FreespinDepositViewModel {
        return delegateFactory.create(savedStateHandle)
    }
}
