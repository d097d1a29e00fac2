package com.jaldavex.feature.forgotpassword.ui.confirmation

import androidx.lifecycle.SavedStateHandle
import mo0.d_2
import mo0.f_2

/**
 * Adapts the factory to the entry-point interface; each create call returns a new view model.
 */
internal class ResetPasswordViewModelAssistedFactoryImpl(
    private val delegateFactory: ResetPasswordViewModelFactory,
) : ResetPasswordViewModel.ResetPasswordViewModelAssistedFactory {
    override fun create(savedStateHandle: SavedStateHandle) = delegateFactory.createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun createFactory(
            delegateFactory: ResetPasswordViewModelFactory,
        ): f_2<ResetPasswordViewModel.ResetPasswordViewModelAssistedFactory> {
            return d_2.a(ResetPasswordViewModelAssistedFactoryImpl(delegateFactory))
        }
    }
}
