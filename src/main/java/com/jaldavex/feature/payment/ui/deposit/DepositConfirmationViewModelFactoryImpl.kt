/*
 * Adapts the provider factory to the fragment's factory interface. create passes the
 * SavedStateHandle straight through, and the companion wraps a single adapter instance in a
 * provider.
 */
package com.jaldavex.feature.payment.ui.deposit

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class DepositConfirmationViewModelFactoryImpl(
    private val delegateFactory: DepositConfirmationViewModelProviderFactory,
) : DepositConfirmationViewModel.DepositConfirmationViewModelFactory {

    override fun create(savedStateHandle: SavedStateHandle): DepositConfirmationViewModel = delegateFactory.createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: DepositConfirmationViewModelProviderFactory,
        ): Provider<DepositConfirmationViewModel.DepositConfirmationViewModelFactory> =
            InstanceFactory.create(DepositConfirmationViewModelFactoryImpl(delegateFactory))
    }
}
