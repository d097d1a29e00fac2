/*
 * Returns the repository's fetchPreferences Single unchanged. Being a Single, it gives each
 * subscription one preferences value or an error, not a stream.
 */
package com.jaldavex.feature.settings.domain.usecase

import io.reactivex.Single
import model.UserCommunicationPreferences
import repository.CommunicationPreferencesRepository

public class ObserveCommunicationPreferencesUseCase(
    private val communicationPreferencesRepository: CommunicationPreferencesRepository,
) {
    public fun execute(): Single<UserCommunicationPreferences> =
        communicationPreferencesRepository.fetchPreferences()
}
