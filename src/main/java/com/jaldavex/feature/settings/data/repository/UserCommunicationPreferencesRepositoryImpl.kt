package com.jaldavex.feature.settings.data.repository

import du.ApiClient
import app.adapter.UserCommunicationPreferencesMapper
import hu.UserCommunicationPreferences
import io.reactivex.b_2
import io.reactivex.x_2
import iu.CommunicationPreferencesRepository

public class UserCommunicationPreferencesRepositoryImpl(
    private val apiClient: ApiClient,
    private val mapper: UserCommunicationPreferencesMapper,
) : CommunicationPreferencesRepository {

    override fun fetchPreferences(): x_2<UserCommunicationPreferences> = apiClient
        .fetchPreferences()
        .w(mapper::toDomain)

    /**
     * Domain preferences are converted with toDto before upload.
     */
    override fun savePreferences(
        preferences: UserCommunicationPreferences,
    ): b_2 = apiClient.updatePreferences(mapper.toDto(preferences))
}
