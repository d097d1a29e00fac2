package com.jaldavex.feature.payment.ui.deposit

import androidx.lifecycle.SavedStateHandle

import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Implements the view model factory interface by delegating to [DepositViewModelFactory].
 */
class DepositViewModelFactoryProvider(
    private val delegateFactory: DepositViewModelFactory
): DepositWebViewModel.DepositWebViewModelFactory {

    companion object {

        /**
         * Callers get the general Provider<DepositWebViewModel.DepositWebViewModelFactory> type rather than this concrete class.
         */
        @JvmStatic
        fun createFactory(delegateFactory: DepositViewModelFactory): Provider<DepositWebViewModel.DepositWebViewModelFactory> =
            InstanceFactory.create(DepositViewModelFactoryProvider(delegateFactory))

    }

    /**
     * Adds no logic of its own: every call hands the handle on and returns a new view model.
     */
    override fun create(savedStateHandle: SavedStateHandle): DepositWebViewModel {
        return delegateFactory.create(savedStateHandle)
    }
}
