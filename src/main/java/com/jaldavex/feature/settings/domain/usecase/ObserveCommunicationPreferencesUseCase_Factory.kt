/*
 * Creates ObserveCommunicationPreferencesUseCase instances for Dagger. The factory holds a
 * Provider rather than a repository. get resolves that Provider on every call before delegating to
 * newInstance, so each call builds a new use case around whatever repository the Provider returns
 * at that moment.
 */
package com.jaldavex.feature.settings.domain.usecase

import dagger.internal.Factory
import repository.CommunicationPreferencesRepository
import javax.inject.Provider

public class ObserveCommunicationPreferencesUseCase_Factory(
    private val communicationPreferencesRepository: Provider<CommunicationPreferencesRepository>,
) : Factory<ObserveCommunicationPreferencesUseCase> {

    override fun get(): ObserveCommunicationPreferencesUseCase {
        return newInstance(communicationPreferencesRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(
            communicationPreferencesRepository: Provider<CommunicationPreferencesRepository>,
        ): ObserveCommunicationPreferencesUseCase_Factory {
            return ObserveCommunicationPreferencesUseCase_Factory(communicationPreferencesRepository)
        }

        /**
         * Skips the Provider: the caller passes an already resolved repository and gets the use
         * case straight back.
         */
        public fun newInstance(
            communicationPreferencesRepository: CommunicationPreferencesRepository,
        ): ObserveCommunicationPreferencesUseCase {
            return ObserveCommunicationPreferencesUseCase(communicationPreferencesRepository)
        }
    }
}
