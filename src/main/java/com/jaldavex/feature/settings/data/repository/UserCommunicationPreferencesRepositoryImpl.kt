package com.jaldavex.feature.settings.data.repository

import du.ApiClient
import app.adapter.UserCommunicationPreferencesMapper
import hu.UserCommunicationPreferences
import io.reactivex.Completable
import io.reactivex.Single
import iu.CommunicationPreferencesRepository

public class UserCommunicationPreferencesRepositoryImpl(
    private val apiClient: ApiClient,
    private val mapper: UserCommunicationPreferencesMapper,
) : CommunicationPreferencesRepository {

    override fun fetchPreferences(): Single<UserCommunicationPreferences> = apiClient
        .fetchPreferences()
        .map(mapper::toDomain)

    /**
     * Domain preferences are converted with toDto before upload.
     */
    override fun savePreferences(
        preferences: UserCommunicationPreferences,
    ): Completable = apiClient.updatePreferences(mapper.toDto(preferences))
}
