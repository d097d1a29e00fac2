package com.jaldavex.feature.payment.ui.deposit

import androidx.lifecycle.SavedStateHandle

import factory.Factories
import factory.FactoryProvider

/**
 * Implements the view model factory interface by delegating to [DepositViewModelFactory].
 */
class DepositViewModelFactoryProvider(
    private val delegateFactory: DepositViewModelFactory
): DepositWebViewModel.DepositWebViewModelFactory {

    companion object {

        /**
         * Callers get the general FactoryProvider type rather than this concrete class.
         */
        @JvmStatic
        fun createFactory(delegateFactory: DepositViewModelFactory): FactoryProvider =
            Factories.create(DepositViewModelFactoryProvider(delegateFactory))

    }

    /**
     * Adds no logic of its own: every call hands the handle on and returns a new view model.
     */
    override fun create(savedStateHandle: SavedStateHandle): DepositWebViewModel {
        return delegateFactory.create(savedStateHandle)
    }
}
