/*
 * Dagger factory for UserCommunicationPreferencesRepositoryImpl. create keeps the ApiClient and
 * mapper providers, get resolves both and passes them to newInstance, and newInstance invokes the
 * constructor directly.
 */
package com.jaldavex.feature.settings.data.repository

import du.ApiClient
import app.adapter.UserCommunicationPreferencesMapper
import dagger.internal.Factory
import javax.inject.Provider

public class UserCommunicationPreferencesRepositoryFactory(
    private val apiClient: Provider<ApiClient>,
    private val mapper: Provider<UserCommunicationPreferencesMapper>,
) : Factory<UserCommunicationPreferencesRepositoryImpl> {
    /**
     * Each get call builds a new repository. Whether the client and mapper are shared across calls
     * depends on how their providers are bound.
     */
    override fun get(): UserCommunicationPreferencesRepositoryImpl = newInstance(
        apiClient = apiClient.get(),
        mapper = mapper.get(),
    )

    public companion object {
        @JvmStatic
        public fun create(
            apiClient: Provider<ApiClient>,
            mapper: Provider<UserCommunicationPreferencesMapper>,
        ): UserCommunicationPreferencesRepositoryFactory = UserCommunicationPreferencesRepositoryFactory(
            apiClient = apiClient,
            mapper = mapper,
        )

        public fun newInstance(
            apiClient: ApiClient,
            mapper: UserCommunicationPreferencesMapper,
        ): UserCommunicationPreferencesRepositoryImpl = UserCommunicationPreferencesRepositoryImpl(
            apiClient = apiClient,
            mapper = mapper,
        )
    }
}
