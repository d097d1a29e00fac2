/*
 * Supplies ResetAllFeatureFlipsUseCase to the injection graph as a Dagger Factory. get asks the
 * wrapped Provider for a ResetMeldaLioUseCase on every call and passes it to createUseCase, so
 * each get builds a new use case. The static create only stores the Provider and resolves nothing
 * until get runs.
 */
package com.jaldavex.admin.domain.usecase

import com.jaldavex.core.meldalio.domain.usecase.ResetMeldaLioUseCase
import dagger.internal.Factory
import javax.inject.Provider

class ResetMeldaLioUseCaseProvider(
    private val resetMeldaLioUseCase: Provider<ResetMeldaLioUseCase>,
) : Factory<ResetAllFeatureFlipsUseCase> {

    override fun get(): ResetAllFeatureFlipsUseCase {
        return createUseCase(resetMeldaLioUseCase.get())
    }

    companion object {
        @JvmStatic
        fun create(resetMeldaLioUseCase: Provider<ResetMeldaLioUseCase>): ResetMeldaLioUseCaseProvider {
            return ResetMeldaLioUseCaseProvider(resetMeldaLioUseCase)
        }

        fun createUseCase(resetMeldaLioUseCase: ResetMeldaLioUseCase): ResetAllFeatureFlipsUseCase {
            return ResetAllFeatureFlipsUseCase(resetMeldaLioUseCase)
        }
    }
}
