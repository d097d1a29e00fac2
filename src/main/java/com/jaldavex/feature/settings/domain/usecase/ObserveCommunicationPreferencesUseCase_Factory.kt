package com.jaldavex.feature.settings.domain.usecase

import mo0.c_2
import repository.CommunicationPreferencesRepository
import vq0.a_2

public class ObserveCommunicationPreferencesUseCase_Factory(
    private val communicationPreferencesRepository: a_2<CommunicationPreferencesRepository>,
) : c_2<ObserveCommunicationPreferencesUseCase> {

    /**
     * The repository provider is read on every call, and each get() returns a new use case
     * instance.
     */
    override fun get(): ObserveCommunicationPreferencesUseCase {
        return newInstance(communicationPreferencesRepository.get())
    }

    public companion object {
        @JvmStatic
        public fun create(
            communicationPreferencesRepository: a_2<CommunicationPreferencesRepository>,
        ): ObserveCommunicationPreferencesUseCase_Factory {
            return ObserveCommunicationPreferencesUseCase_Factory(communicationPreferencesRepository)
        }

        /**
         * Builds the use case from an already resolved repository, without any provider lookup.
         */
        public fun newInstance(
            communicationPreferencesRepository: CommunicationPreferencesRepository,
        ): ObserveCommunicationPreferencesUseCase {
            return ObserveCommunicationPreferencesUseCase(communicationPreferencesRepository)
        }
    }
}
