/*
 * Builds ObserveFeatureFlagsUseCase from an ObserveMeldaLioUseCase that is resolved lazily through
 * a javax.inject.Provider.
 */
package com.jaldavex.admin.domain.usecase

import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import dagger.internal.Provider

class ObserveFeatureFlagsUseCaseProvider(private val observeMeldaLioUseCase: javax.inject.Provider<ObserveMeldaLioUseCase>) : Provider<ObserveFeatureFlagsUseCase> {

    /**
     * Resolves ObserveMeldaLioUseCase on each call and returns a new
     * ObserveFeatureFlagsUseCase; no instance is cached here.
     */
    override fun get(): ObserveFeatureFlagsUseCase = createUseCase(observeMeldaLioUseCase.get())

    companion object {
        // JvmStatic lets Java or generated code call create directly on the class, without going
        // through Companion.
        @JvmStatic
        fun create(observeMeldaLioUseCase: javax.inject.Provider<ObserveMeldaLioUseCase>): ObserveFeatureFlagsUseCaseProvider =
            ObserveFeatureFlagsUseCaseProvider(observeMeldaLioUseCase)

        // get calls this method, and it can also be called directly when an ObserveMeldaLioUseCase
        // is already resolved. It wraps its argument without checks.
        fun createUseCase(observeMeldaLioUseCase: ObserveMeldaLioUseCase): ObserveFeatureFlagsUseCase = ObserveFeatureFlagsUseCase(
            observeMeldaLioUseCase,
        )
    }
}
