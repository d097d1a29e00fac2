package com.jaldavex.feature.settings.data.repository

import du.ApiClient
import app.adapter.UserCommunicationPreferencesMapper
import model.UserCommunicationPreferences
import io.reactivex.Completable
import io.reactivex.Single
import repository.CommunicationPreferencesRepository

public class UserCommunicationPreferencesRepositoryImpl(
    private val apiClient: ApiClient,
    private val mapper: UserCommunicationPreferencesMapper,
) : CommunicationPreferencesRepository {

    /**
     * Mapping runs only on a successful response; an error from the client's Single passes through
     * unchanged.
     */
    override fun fetchPreferences(): Single<UserCommunicationPreferences> = apiClient
        .fetchPreferences()
        .map { with(mapper) { it.toDomain() } }

    override fun savePreferences(
        preferences: UserCommunicationPreferences,
    ): Completable = apiClient.updatePreferences(with(mapper) { preferences.toDto() })
}
