/*
 * Implements Dagger's Factory for DigestDepositThresholdViewModel. create wraps a Context provider
 * and a DigestTextValidator provider, and get() resolves both and passes them to newInstance,
 * which calls the view model constructor with them.
 */
package com.jaldavex.feature.login.ui.digest.depositthreshold

import android.content.Context
import com.jaldavex.feature.login.domain.usecase.digest.DigestTextValidator
import dagger.internal.Factory
import javax.inject.Provider

internal class DigestDepositThresholdViewModelProvider(
    private val appContext: Provider<Context>,
    private val validateDigestCompanyUseCase: Provider<DigestTextValidator>
) : Factory<DigestDepositThresholdViewModel> {
    /**
     * Each call builds a new view model with its own MutableStateFlow, so field text and
     * validation state are not shared between instances.
     */
    override fun get() =
        newInstance(
            appContext = appContext.get(),
            validateDigestCompanyUseCase = validateDigestCompanyUseCase.get()
        )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            validateDigestCompanyUseCase: Provider<DigestTextValidator>
        ) = DigestDepositThresholdViewModelProvider(
            appContext = appContext,
            validateDigestCompanyUseCase = validateDigestCompanyUseCase
        )

        fun newInstance(
            appContext: Context,
            validateDigestCompanyUseCase: DigestTextValidator
        ) = DigestDepositThresholdViewModel(
            appContext = appContext,
            validateDigestCompanyUseCase = validateDigestCompanyUseCase
        )
    }
}
