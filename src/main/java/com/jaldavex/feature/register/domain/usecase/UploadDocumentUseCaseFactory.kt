/*
 * Dagger factory for UploadDocumentUseCase that holds Providers for AuthRepository and
 * RegistrationAnalytics. get resolves both Providers and builds the use case. create and
 * newInstance are static helpers for building the factory and the use case.
 */
package com.jaldavex.feature.register.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import analytics.registration.RegistrationAnalytics
import app.network2.AuthRepository

class UploadDocumentUseCaseFactory(
    private val repository: Provider<AuthRepository>,
    private val registerAnalyticsManager: Provider<RegistrationAnalytics>
) : Factory<UploadDocumentUseCase> {

    /**
     * Each call resolves both Providers and returns a new use case.
     */
    override fun get(): UploadDocumentUseCase {
        return newInstance(repository.get(), registerAnalyticsManager.get())
    }

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<AuthRepository>,
            registerAnalyticsManager: Provider<RegistrationAnalytics>
        ): UploadDocumentUseCaseFactory {
            return UploadDocumentUseCaseFactory(repository, registerAnalyticsManager)
        }

        /**
         * Builds the use case from already resolved dependencies, with no Provider lookup.
         */
        fun newInstance(
            repository: AuthRepository,
            registerAnalyticsManager: RegistrationAnalytics
        ): UploadDocumentUseCase {
            return UploadDocumentUseCase(repository, registerAnalyticsManager)
        }
    }
}
