package com.jaldavex.documents.ui.bankaccount

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Adapts BankAccountViewModelDependencyFactory to DocumentsBankAccountViewModel.Factory. It holds no
 * state of its own, so each createViewModel call goes straight to the delegate with the caller's
 * SavedStateHandle.
 */
class BankAccountViewModelFactoryProvider(
    private val delegateFactory: BankAccountViewModelDependencyFactory
) : DocumentsBankAccountViewModel.Factory {
    override fun createViewModel(savedStateHandle: SavedStateHandle): DocumentsBankAccountViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        // Wraps a new factory instance so it can be handed out as a provider.
        @JvmStatic
        fun create(
            delegateFactory: BankAccountViewModelDependencyFactory
        ): Provider<DocumentsBankAccountViewModel.Factory> = InstanceFactory.create(BankAccountViewModelFactoryProvider(delegateFactory))
    }
}
