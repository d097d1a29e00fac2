package com.jaldavex.admin.domain.usecase

import com.jaldavex.core.meldalio.domain.usecase.ResetMeldaLioUseCase
import mo0.c_2
import vq0.a_2

class ResetMeldaLioUseCaseProvider(
    private val resetMeldaLioUseCase: a_2<ResetMeldaLioUseCase>,
) : c_2<ResetAllFeatureFlipsUseCase> {

    /**
     * Builds a new use case on each call, fetching the dependency only at that moment.
     */
    override fun get(): ResetAllFeatureFlipsUseCase {
        return createUseCase(resetMeldaLioUseCase.get())
    }

    companion object {
        @JvmStatic
        fun create(resetMeldaLioUseCase: a_2<ResetMeldaLioUseCase>): ResetMeldaLioUseCaseProvider {
            return ResetMeldaLioUseCaseProvider(resetMeldaLioUseCase)
        }

        /**
         * Lets callers build the use case directly without going through a provider.
         */
        fun createUseCase(resetMeldaLioUseCase: ResetMeldaLioUseCase): ResetAllFeatureFlipsUseCase {
            return ResetAllFeatureFlipsUseCase(resetMeldaLioUseCase)
        }
    }
}
