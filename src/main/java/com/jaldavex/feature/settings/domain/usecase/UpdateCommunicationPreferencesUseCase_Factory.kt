package com.jaldavex.feature.settings.domain.usecase

import mo0.c_2
import repository.CommunicationPreferencesRepository
import vq0.a_2

public class UpdateCommunicationPreferencesUseCase_Factory(
    private val communicationPreferencesRepository: a_2<CommunicationPreferencesRepository>,
) : c_2<UpdateCommunicationPreferencesUseCase> {

    /**
     * The repository provider is read on every call, and each get() returns a new use case
     * instance.
     */
    override fun get(): UpdateCommunicationPreferencesUseCase {
        return newInstance(communicationPreferencesRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(
            communicationPreferencesRepository: a_2<CommunicationPreferencesRepository>,
        ): UpdateCommunicationPreferencesUseCase_Factory {
            return UpdateCommunicationPreferencesUseCase_Factory(communicationPreferencesRepository)
        }

        /**
         * Builds the use case from an already resolved repository, skipping any provider lookup.
         */
        public fun newInstance(
            communicationPreferencesRepository: CommunicationPreferencesRepository,
        ): UpdateCommunicationPreferencesUseCase {
            return UpdateCommunicationPreferencesUseCase(communicationPreferencesRepository)
        }
    }
}
