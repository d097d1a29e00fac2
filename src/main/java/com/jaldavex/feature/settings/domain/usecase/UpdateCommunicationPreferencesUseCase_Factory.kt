/*
 * Dagger factory for UpdateCommunicationPreferencesUseCase. It holds a Provider of
 * CommunicationPreferencesRepository. get resolves that Provider on every call and hands the
 * repository to newInstance, so each call returns a new use case. create only wraps a Provider,
 * and newInstance builds from a repository the caller already has.
 */
package com.jaldavex.feature.settings.domain.usecase

import dagger.internal.Factory
import repository.CommunicationPreferencesRepository
import javax.inject.Provider

public class UpdateCommunicationPreferencesUseCase_Factory(
    private val communicationPreferencesRepository: Provider<CommunicationPreferencesRepository>,
) : Factory<UpdateCommunicationPreferencesUseCase> {

    /**
     * The Provider is asked again on each call; whether it returns the same repository depends on
     * how that Provider is bound.
     */
    override fun get(): UpdateCommunicationPreferencesUseCase {
        return newInstance(communicationPreferencesRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(
            communicationPreferencesRepository: Provider<CommunicationPreferencesRepository>,
        ): UpdateCommunicationPreferencesUseCase_Factory {
            return UpdateCommunicationPreferencesUseCase_Factory(communicationPreferencesRepository)
        }

        public fun newInstance(
            communicationPreferencesRepository: CommunicationPreferencesRepository,
        ): UpdateCommunicationPreferencesUseCase {
            return UpdateCommunicationPreferencesUseCase(communicationPreferencesRepository)
        }
    }
}
