/*
 * Adapts ResetPasswordViewModelFactory to the assisted factory interface by forwarding
 * createViewModel. createFactory wraps a single adapter in Dagger's InstanceFactory, so every
 * get() on the returned Provider gives back that same adapter.
 */
package com.jaldavex.feature.forgotpassword.ui.confirmation

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

internal class ResetPasswordViewModelAssistedFactoryImpl(
    private val delegateFactory: ResetPasswordViewModelFactory,
) : ResetPasswordViewModel.ResetPasswordViewModelAssistedFactory {
    override fun createViewModel(savedStateHandle: SavedStateHandle) = delegateFactory.createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun createFactory(
            delegateFactory: ResetPasswordViewModelFactory,
        ): Provider<ResetPasswordViewModel.ResetPasswordViewModelAssistedFactory> {
            return InstanceFactory.create(ResetPasswordViewModelAssistedFactoryImpl(delegateFactory))
        }
    }
}
