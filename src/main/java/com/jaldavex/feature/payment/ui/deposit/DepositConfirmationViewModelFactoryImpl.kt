package com.jaldavex.feature.payment.ui.deposit

import androidx.lifecycle.SavedStateHandle
import app.di.Factories
import app.di.FactoryProvider

/**
 * Adapts the provider factory to the factory interface the fragment receives.
 */
class DepositConfirmationViewModelFactoryImpl(
    private val delegateFactory: DepositConfirmationViewModelProviderFactory,
) : DepositConfirmationViewModel.DepositConfirmationViewModelFactory {

    override fun create(savedStateHandle: SavedStateHandle): DepositConfirmationViewModel = delegateFactory.createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: DepositConfirmationViewModelProviderFactory,
        ): FactoryProvider<DepositConfirmationViewModel.DepositConfirmationViewModelFactory> =
            Factories.create(DepositConfirmationViewModelFactoryImpl(delegateFactory))
    }
}
