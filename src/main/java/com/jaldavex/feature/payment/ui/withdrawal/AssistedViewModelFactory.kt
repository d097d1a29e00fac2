package com.jaldavex.feature.payment.ui.withdrawal

import androidx.lifecycle.SavedStateHandle
import mo0.c_2
import mo0.d_2

/**
 * Adapts delegateFactory to WithdrawalConfirmationViewModel.Factory.
 */
class AssistedViewModelFactory(
    private val delegateFactory: WithdrawalViewModelFactory,
) : WithdrawalConfirmationViewModel.Factory {

    override fun create(savedStateHandle: SavedStateHandle): WithdrawalConfirmationViewModel {
        // The handle is passed through unchanged.
        return delegateFactory.create(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun createFactory(
            delegateFactory: WithdrawalViewModelFactory,
        ): mo0.f_2<WithdrawalConfirmationViewModel.Factory> {
            val factory: c_2<WithdrawalConfirmationViewModel.Factory> = d_2.a(AssistedViewModelFactory(delegateFactory))
            return factory
        }
    }
}
