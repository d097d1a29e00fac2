/*
 * Adapts WithdrawalViewModelFactory to WithdrawalConfirmationViewModel.Factory: create forwards
 * the SavedStateHandle to createViewModel, and createFactory wraps one adapter in a Dagger
 * Provider.
 */
package com.jaldavex.feature.payment.ui.withdrawal

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory

class AssistedViewModelFactory(
    private val delegateFactory: WithdrawalViewModelFactory,
) : WithdrawalConfirmationViewModel.Factory {

    override fun create(savedStateHandle: SavedStateHandle): WithdrawalConfirmationViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun createFactory(
            delegateFactory: WithdrawalViewModelFactory,
        ): dagger.internal.Provider<WithdrawalConfirmationViewModel.Factory> {
            // InstanceFactory hands back this same adapter on every get, so all injections share
            // one instance.
            val factory: dagger.internal.Factory<WithdrawalConfirmationViewModel.Factory> = InstanceFactory.create(AssistedViewModelFactory(delegateFactory))
            return factory
        }
    }
}
